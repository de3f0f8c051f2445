/*
 * Drives the clinician sign-up account page. It fills the email, password and EULA fields from the
 * key's page, checks the email with the controller on focus changes, and enables Next only when
 * every input passes. One BehaviorSubject of email validity is shared by the text watcher, the
 * focus-driven validation chain and the Next-button combineLatest, so each edit sets it back to
 * false until a validation succeeds. The typed email is written to shared preferences before the
 * EULA dialog opens and cleared on Next or Back. All Rx subscriptions are added to the screen's
 * subscriptions holder.
 */
package com.zenvoria.android.main.features.signup.clinician

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import butterknife.ButterKnife

import com.zenvoria.android.main.app.disableSpaces
import com.zenvoria.android.main.app.fixPasswordTypeFace
import com.zenvoria.android.main.app.getString
import com.zenvoria.android.main.app.hide
import com.zenvoria.android.main.app.isNullOrEmpty
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.makeContentVisibilityToggleTextual
import com.zenvoria.android.main.app.notInEditMode
import com.zenvoria.android.main.app.show
import com.zenvoria.android.main.app.showNoInternetDialog
import com.zenvoria.android.main.app.topMain
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.databinding.ScreenSignupClinicianAccountBinding
import com.zenvoria.android.main.features.eula.EulaWebDialogKey
import com.zenvoria.android.main.features.loading.LoadingKey
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.networkSnack
import com.zenvoria.android.main.R
import com.zenvoria.android.main.ui.CtTextInputLayout
import com.zenvoria.android.main.ui.Errorable
import com.zenvoria.android.util.SharedPrefHelper
import com.jakewharton.rxbinding.view.focusChanges
import com.jakewharton.rxbinding.widget.checkedChanges
import com.jakewharton.rxbinding.widget.textChanges

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.BehaviorSubject
import rx.lang.kotlin.addTo
import rx.lang.kotlin.filterNotNull
import rx.lang.kotlin.subscribeWith
import rx.subjects.BehaviorSubject as BehaviorSubjectClass

/**
 * The page shown here is the ClinicianAccount read from the ClinicianAccountKey through page(),
 * and it is written back with setPage.
 */
class ClinicianAccountScreen(context: Context, attrs: AttributeSet) : SignupScreen<ClinicianAccountKey>(context, attrs) {

    private lateinit var binding: ScreenSignupClinicianAccountBinding
    private lateinit var clinicianAccount: ClinicianAccount

    lateinit var emailLayout: CtTextInputLayout
    lateinit var emailEdit: EditText
    lateinit var emailProgressView: View
    lateinit var validEmailImageView: View
    lateinit var passwordLayout: CtTextInputLayout
    lateinit var passwordEdit: EditText
    lateinit var eulaCheckBox: CheckBox
    lateinit var nextButton: Button
    /**
     * Maps field names to their layouts and is passed to nextScreen; it is only assigned inside
     * the notInEditMode block.
     */
    lateinit var inputs: Map<String, Errorable>

    /**
     * Starts false, so Next stays disabled until a successful validateEmail result emits true; it
     * hands its latest value to combineLatest when subscribed.
     */
    private val isEmailValid: BehaviorSubjectClass<Boolean> = BehaviorSubject(false)

    override fun onFinishInflate() {
        super.onFinishInflate()
        logger().i("onFinishInflate")
        binding = ScreenSignupClinicianAccountBinding.bind(this)
        // The lateinit view fields are first read below, so they must be assigned here, before
        // anything else touches them.
        initViewBinding()

        ButterKnife.bind(this)

        emailEdit.requestFocus()

        fixPasswordTypeFace(passwordEdit)

        notInEditMode {

            clinicianAccount = initialKey.page()
            disableSpaces(emailEdit)
            emailEdit.setText(clinicianAccount.email ?: "", TextView.BufferType.EDITABLE)
            passwordEdit.setText(clinicianAccount.password ?: "", TextView.BufferType.EDITABLE)
            // acceptedEula is nullable, and comparing with true leaves the box unchecked for null.
            eulaCheckBox.isChecked = clinicianAccount.acceptedEula == true

            inputs = mapOf(
                "password" to passwordLayout,
                "email" to emailLayout
            )

            // Errors held on the key are set to null here, so any later read of the key sees none.
            if (!isNullOrEmpty(initialKey.errors)) {
                initialKey.errors = null
            }

            // Restore what was typed before the EULA dialog was opened
            SharedPrefHelper.getAccountUsername(context)?.ifEmpty { null }?.let { emailEdit.setText(it, TextView.BufferType.EDITABLE) }

            makeContentVisibilityToggleTextual(passwordLayout, passwordEdit)

            // Runs after the fields are filled, so the textChanges streams start from the restored
            // text, while the initial false from isEmailValid still keeps Next disabled.
            resolveNextButtonState()

            emailEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the field vibrates and shows the required-email error; typing any
                    // character afterwards turns the error off again.
                    if (emailEdit.text.isEmpty()) {
                        vibrator.error()
                        emailLayout.error = context.getString(R.string.Please_provide_email_address)
                    } else {
                        emailLayout.isErrorEnabled = false
                    }
                    // A changed email is not valid until it is validated again on leaving the field.
                    hide(validEmailImageView)
                    isEmailValid.onNext(false)
                }
            })

            // Focus changes of the whole sign-up container go through signUpFocusFilter, and only
            // those that pass reach signUpFocusChanged.
            binding
                    .screenSignupClinicianAccountBody
                    .signUpContainer
                    .focusChanges()
                    .filter {
                        signUpFocusFilter(it)
                    }.subscribe {
                        signUpFocusChanged(it)
                    }.addTo(subscriptions)

            subscriptions.add(
                    emailEdit
                            .focusChanges()
                            .filter {
                                emailFocusFilter(it)
                            }.observeOn(
                                    AndroidSchedulers.mainThread()
                            ).doOnNext {
                                hide(validEmailImageView)
                                // Next is turned off directly here; combineLatest turns it on
                                // again once isEmailValid emits true and the other inputs pass.
                                nextButton.isEnabled = false
                                isEmailValid.onNext(false)
                            }.filter {
                                emailFocusRequested(it)
                            }.doOnNext {
                                show(emailProgressView)
                            }.flatMap { _ ->
                                controller.validateEmail(emailEdit.text.toString())
                            }.map {
                                // Responses that toSignupResponse maps to null are dropped by
                                // filterNotNull and reach neither handler below.
                                toSignupResponse(it)
                            }.filterNotNull()
                            .observeOn(
                                    AndroidSchedulers.mainThread()
                            ).subscribeWith {
                                onNext {
                                    logger().d("Finished validating email. Success: ${it.success()}")
                                    hide(emailProgressView)

                                    // A success shows the check icon and emits true, which lets
                                    // resolveNextButtonState enable Next when the password and
                                    // EULA also pass.
                                    if (it.success()) {
                                        show(validEmailImageView)
                                        isEmailValid.onNext(true)
                                    } else {
                                        vibrator.error()
                                        // Shows the last non-null field error
                                        emailLayout.error = it.errors()?.lastOrNull { it != null }?.error()
                                        isEmailValid.onNext(false)
                                    }
                                }
                                // An error clears the same state as a failed result but leaves the
                                // field error unchanged.
                                onError {
                                    hide(validEmailImageView)
                                    hide(emailProgressView)
                                    isEmailValid.onNext(false)
                                    logger().e(it)
                                }
                            }


            )
        }
    }

    /**
     * Saves the typed email to preferences and the page to the key, then shows a loading dialog
     * while controller.eula() runs. The result is either the EULA web dialog or a toast when the
     * response is null or blank.
     */
    private fun showEula() {

        SharedPrefHelper.setAccountUsername(context, emailEdit.text.toString())
        SharedPrefHelper.setAccountPassword(context, "")
        updateAccount()

        flow.set(DialogScreen(topMain(flow.history), LoadingKey.create(null, null)))
        subscriptions.add(
                controller.eula()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith {
                            onError {
                                showEulaError(this)
                            }
                            onNext { nt ->
                                flow.goBack()
                                if (nt.response.isNullOrBlank()) {
                                    Toast.makeText(context, R.string.eula_error, Toast.LENGTH_LONG).show()
                                } else {
                                    flow.set(DialogScreen(topMain(flow.history), EulaWebDialogKey.create(null, nt.response)))
                                }
                                // Unsubscribes after the first response, so a further emission
                                // cannot open a second dialog.
                                subscriber.unsubscribe()
                            }
                        }
        )


    }

    /**
     * Assigns every lateinit view field from the generated binding and sets the click handlers for
     * Next, the EULA link and Back.
     */
    private fun initViewBinding() {
        binding.apply {
            emailLayout = screenSignupClinicianAccountBody
                    .signupAccountEmailInputBlock.signupAccountEmailLayout
            emailEdit = screenSignupClinicianAccountBody
                    .signupAccountEmailInputBlock.signupAccountEmailEdit
            emailProgressView = screenSignupClinicianAccountBody
                    .signupAccountEmailInputBlock.emailProgress
            validEmailImageView = screenSignupClinicianAccountBody
                    .signupAccountEmailInputBlock.validEmailIcon
            passwordLayout = screenSignupClinicianAccountBody
                    .signupAccountPasswordInputBlock.signupAccountPasswordLayout
            passwordEdit = screenSignupClinicianAccountBody
                    .signupAccountPasswordInputBlock.signupAccountPasswordEdit
            eulaCheckBox = screenSignupClinicianAccountBody
                    .signupAccountEulaBlock.signupAccountEulaCheckbox
            nextButton = signupAccountCommonBackAndNextButtons.nextButton
            nextButton.setOnClickListener {
                next()
            }
            screenSignupClinicianAccountBody.signupAccountEulaBlock.signupAccountEulaLink.setOnClickListener {
                showEula()
            }
            signupAccountCommonBackAndNextButtons.backButton.setOnClickListener {
                backClick()
            }
        }
    }

    /**
     * Next is enabled only when email is marked valid, the password is not blank, the EULA is
     * checked and the email text is not empty. For example, a valid email with the password "   "
     * gives false, because isNotBlank rejects whitespace.
     */
    private fun resolveNextButtonState() {

        // Disabled first, because combineLatest emits nothing until each of its four sources has
        // emitted once.
        nextButton.isEnabled = false

        subscriptions.add(
                Observable.combineLatest(
                        emailEdit.textChanges(),
                        isEmailValid,
                        passwordEdit.textChanges(),
                        eulaCheckBox.checkedChanges()
                ) { email, isEmailValid, password, isEulaChecked ->
                    isEmailValid && password.isNotBlank() && isEulaChecked && !emailEdit.text.isEmpty()
                }.subscribe {
                    nextButton.isEnabled = it
                }
        )

    }

    /**
     * Builds a copy of the page from the current field texts and checkbox and stores it on the
     * key; showEula and next call it before leaving the screen.
     */
    fun updateAccount() {
        val account = clinicianAccount.copy(
                emailEdit.text.toString(),
                passwordEdit.text.toString(),
                eulaCheckBox.isChecked
        )
        key().setPage(account)
    }

    // region next

    internal fun next() {

        // Clears the values kept for the EULA round trip, so a later inflate keeps the page's
        // email.
        SharedPrefHelper.setAccountUsername(context, "")
        SharedPrefHelper.setAccountPassword(context, "")

        // Stores the current fields on the key before the request stream is built.
        updateAccount()
        // Both subscribers share one request, started by connect()
        val responseStream = nextScreen(inputs, true)

        subscriptions.add(
                responseStream
                        .map {
                            // Only responses that toApiException maps to a non-null value reach
                            // onNext.
                            toApiException(it)
                        }.filterNotNull()
                        .subscribeWith {
                            onNext {
                                // The API error snack needs both app data and its support email;
                                // the email is placed into the error_api text.
                                GlobalAppData.getInstance().appData?.let { appData ->
                                    appData.supportEmail?.let { email ->
                                        networkSnack(getString(R.string.error_api, email))
                                    }
                                    subscriber.unsubscribe()
                                }
                            }
                            onCompleted {
                                subscriber.unsubscribe()
                            }
                            onError {
                                logger().e(it)
                            }
                        }
        )

        subscriptions.add(
                responseStream
                        .map {
                            // Responses that toNetworkException maps to a non-null value open the
                            // no-internet dialog, whose retry calls noInternetRetry.
                            toNetworkException(it)
                        }.filterNotNull()
                        .subscribeWith {
                            onNext {
                                showNoInternetDialog(context) { noInternetRetry() }
                            }
                            onError {
                                logger().e(it)
                            }
                        }
        )
        // Called only after both subscribers are attached, so neither misses the response; the
        // returned subscription is kept with the others.
        subscriptions.add(responseStream.connect())
    }

    // endregion next

    fun backClick() {
        // Clears the stored email and password, so a later inflate does not restore them, before
        // leaving the page.
        SharedPrefHelper.setAccountUsername(context, "")
        SharedPrefHelper.setAccountPassword(context, "")
        goBack()
    }
}
