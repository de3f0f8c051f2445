/*
 * A signup step that asks whether a therapist assists the user and collects a phone number, plus a
 * clinician email and location when the answer is yes. onFinishInflate binds the views, restores
 * earlier answers from the key's AdditionalInfo page, and routes every answer or phone edit
 * through a BehaviorSubject whose subscriber writes a fresh AdditionalInfo back into the key.
 * next() shows a loading dialog, sends an UpdateClinicianBody built from the yes/no buttons'
 * selected state, and then either shows field errors and alerts or moves on to the next screen.
 * The lateinit views must be assigned by initViewBinding before any other step touches them.
 */
package com.zenvoria.android.main.features.signup.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import butterknife.ButterKnife

import com.zenvoria.android.dialog.ConfirmationDialog
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.getString
import com.zenvoria.android.main.app.hide
import com.zenvoria.android.main.app.hideKeyboard
import com.zenvoria.android.main.app.isNullOrEmpty
import com.zenvoria.android.main.app.show
import com.zenvoria.android.main.app.topMain
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.databinding.SignupContactsAndTherapistScreenBinding
import com.zenvoria.android.main.features.alert.AlertKey
import com.zenvoria.android.main.features.loading.LoadingKey
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.account.AccountKey
import com.zenvoria.android.main.features.user.ErrorResponse
import com.zenvoria.android.main.features.user.UpdateClinicianBody
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.ui.CtTextInputLayout
import com.zenvoria.android.main.ui.Errorable
import com.zenvoria.android.signup.v3.api.AdditionalInfo
import com.zenvoria.android.signup.v3.api.Page
import com.zenvoria.android.user.CTUser
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonParseException

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.BehaviorSubject
import rx.lang.kotlin.subscribeWith

import com.jakewharton.rxbinding.widget.textChanges

/**
 * The positive and negative buttons' isSelected flags act as the stored yes/no answer, and
 * isAssisted and the three getters read them directly.
 */
class ContactsScreen(context: Context, attrs: AttributeSet) : SignupScreen<ContactsKey>(context, attrs) {
    private lateinit var binding: SignupContactsAndTherapistScreenBinding

    lateinit var details: Observable<String>
    /**
     * Each value emitted here becomes the key's page through the subscription made near the end of
     * onFinishInflate; a BehaviorSubject keeps the latest value, so emissions made before that
     * subscription still reach the key.
     */
    private val additionalInfoSubject = BehaviorSubject<AdditionalInfo>()
    lateinit var nestedScroll: NestedScrollView
    lateinit var nextButton: Button
    lateinit var negativeButton: Button
    lateinit var positiveButton: Button
    lateinit var phoneLayout: CtTextInputLayout
    lateinit var locationLayout: CtTextInputLayout
    lateinit var emailLayout: CtTextInputLayout
    lateinit var therapistEnabledClinicianLocation: View
    lateinit var therapistEnabledClinicianEmail: View
    lateinit var therapistEnabledText: View
    lateinit var phoneEdit: TextInputEditText
    lateinit var locationEdit: TextInputEditText
    lateinit var emailEdit: TextInputEditText
    lateinit var backButton: Button
    lateinit var therapistError: TextView
    lateinit var clinicianEmailError: TextView
    lateinit var clinicianLocationError: TextView

    /**
     * Maps server-side field names to their input layouts, so response errors can be routed by
     * field() and nextScreen receives the same set; names not in the map are ignored.
     */
    lateinit var inputs: Map<String, Errorable>

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must exist before initViewBinding reads it, and every lateinit view must be
        // assigned before the listeners below use it, otherwise Kotlin throws
        // UninitializedPropertyAccessException.
        binding = SignupContactsAndTherapistScreenBinding.bind(this)
        initViewBinding()
        ButterKnife.bind(this)
        // Guarantees initialKey.page() below returns an AdditionalInfo even on the first visit.
        if (!initialKey.hasPage()) {
            initialKey.setPage(AdditionalInfo.builder().build())
        }
        // Touches inside the inner scroll view stop the parent from intercepting the gesture, so
        // the nested content scrolls; returning false leaves normal handling in place.
        nestedScroll.setOnTouchListener { v, _ ->
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.signupContactsAndTherapistBody.containerLayout.setOnClickListener {
            hideKeyboard(this)
        }
        // Touches on the outer body lift that restriction again so the outer container can scroll.
        binding.signupBody.setOnTouchListener { _, _ ->
            nestedScroll.requestDisallowInterceptTouchEvent(false)
            false
        }
        inputs = mapOf("phoneNumber" to phoneLayout,
                "clinician location" to locationLayout,
                "clinician email" to emailLayout)
        // Choosing yes reveals the clinician email and location blocks and emits AdditionalInfo
        // with the therapist flag true and the current phone text.
        positiveButton.setOnClickListener {
            positiveButton.isSelected = true
            negativeButton.isSelected = false
            hide(therapistEnabledText)
            show(therapistEnabledClinicianEmail)
            show(therapistEnabledClinicianLocation)
            additionalInfoSubject.onNext(AdditionalInfo.create(Page.ADDITIONAL_INFO, positiveButton.isSelected, phoneEdit.text.toString()))
            analyticsEventForTherapistHelp(positiveButton)
        }
        // Choosing no hides all therapist blocks; the emitted flag comes from
        // positiveButton.isSelected, which is now false.
        negativeButton.setOnClickListener {
            positiveButton.isSelected = false
            negativeButton.isSelected = true
            hide(therapistEnabledText)
            hide(therapistEnabledClinicianEmail)
            hide(therapistEnabledClinicianLocation)
            additionalInfoSubject.onNext(AdditionalInfo.create(Page.ADDITIONAL_INFO, positiveButton.isSelected, phoneEdit.text.toString()))
            analyticsEventForTherapistHelp(negativeButton)
        }

        // RxBinding emits the current text on subscribe and on every edit, so each keystroke
        // replaces the stored page with the latest phone number and yes/no state.
        phoneEdit.textChanges().subscribe { s ->
            additionalInfoSubject.onNext(AdditionalInfo.create(Page.ADDITIONAL_INFO, positiveButton.isSelected, s.toString()))
        }

        val info = initialKey.page()

        // hasTherapist() is nullable, so == true restores the yes layout only for a stored true;
        // null and false both leave the buttons as inflated.
        if (info.hasTherapist() == true) {
            positiveButton.isSelected = true
            negativeButton.isSelected = false
            hide(therapistEnabledText)
            show(therapistEnabledClinicianEmail)
            show(therapistEnabledClinicianLocation)
        }

        // Setting the text also fires textChanges above, which emits another AdditionalInfo
        // carrying the restored phone number.
        phoneEdit.setText(info.phoneNumber() ?: "", TextView.BufferType.EDITABLE)

        // With no stored answer and no phone, an empty AdditionalInfo with the therapist flag
        // false is pushed so the subject holds a defined value.
        if (info.hasTherapist() == null && info.phoneNumber().isNullOrBlank()) {
            additionalInfoSubject.onNext(AdditionalInfo.create(Page.ADDITIONAL_INFO, false, ""))
        }

        // Subscribing after the restore steps means the subject first delivers its latest held
        // value, then every later change; each one overwrites the key's page.
        subscriptions.add(additionalInfoSubject.subscribeWith {
            onNext {
                initialKey.setPage(it)
            }
            onError {
                it.printStackTrace()
            }
        })
        // On this step the back button becomes a logout action, and the normal back action is
        // turned off.
        backButton.setText(R.string.logout)
        disableBackAction()
        backButton.setOnClickListener {
            // Logging out only happens through the confirmation dialog's positive action.
            val dialog = ConfirmationDialog.getInstance(getString(R.string.title_log_out),
                    positiveAction = logoutConfirmation(this))
            dialog.show(activity(this).supportFragmentManager, "LogoutDialog")
        }
    }

    /**
     * Pulls every view this screen uses out of the nested included layouts of the binding and
     * wires the next button.
     */
    private fun initViewBinding() {
        phoneLayout = binding.signupContactsAndTherapistBody.contactsAndTherapistPhoneInputBlock.signupAdditionalInfoPhoneLayout
        phoneEdit = binding.signupContactsAndTherapistBody.contactsAndTherapistPhoneInputBlock.signupAdditionalInfoPhoneEdit
        emailLayout = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistClinicianEmailBlock.signupAdditionalInfoClinicianEmailLayout
        emailEdit = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistClinicianEmailBlock.signupAdditionalInfoClinicianEmailEdit
        locationLayout = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistClinicianLocationBlock.signupAdditionalInfoClinicianLocationLayout
        locationEdit = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistClinicianLocationBlock.signupAdditionalInfoClinicianLocationEdit

        positiveButton = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistBlock.therapistPositiveButton
        negativeButton = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistBlock.therapistNegativeButton

        therapistEnabledText = binding.signupContactsAndTherapistBody.contactsAndTherapistEnabledTherapistTextBlock.root
        therapistEnabledClinicianEmail = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistClinicianEmailBlock.root
        therapistEnabledClinicianLocation = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistClinicianLocationBlock.root

        backButton = binding.signupContactsAndTherapistBody.contactsAndTherapistBackAndNextButtons.backButton

        therapistError = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistBlock.therapistError
        clinicianEmailError = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistClinicianEmailBlock.clinicianEmailError
        clinicianLocationError = binding.signupContactsAndTherapistBody.contactsAndTherapistSpeechTherapistClinicianLocationBlock.clinicianLocationError

        nestedScroll = binding.signupContactsAndTherapistBody.nestedScroll
        nextButton = binding.signupContactsAndTherapistBody.contactsAndTherapistBackAndNextButtons.nextButton

        nextButton.setOnClickListener { next() }
    }

    /**
     * Sends a UserTap analytics event whose subtype and object label are YES or NO, chosen by
     * whether the button's id is the positive button's id.
     */
    private fun analyticsEventForTherapistHelp(button: Button) {
        val eventType = if (button.id == R.id.therapist_positive_button)
            AnalyticsEvent.Types.UserTap.Subtypes.ONBOARDING_PHONE_THERAPIST_YES else
            AnalyticsEvent.Types.UserTap.Subtypes.ONBOARDING_PHONE_THERAPIST_NO
        activity(this)
                .analyticsBus
                .send(AnalyticsEvent(AnalyticsEvent.Types.UserTap, eventType, mapOf(
                        AnalyticsEvent.Data.ObjectType to "button",
                        AnalyticsEvent.Data.Object to if (button.id == R.id.therapist_positive_button) "YES" else "NO")))
    }

    /**
     * Disabling next blocks repeated taps while the request runs; each error branch turns it back
     * on, and the success branch leaves the screen.
     */
    private fun next() {
        hideKeyboard(this)
        nextButton.isEnabled = false
        initialKey.isAssisted = isAssisted()
        // A loading dialog is pushed over the top main screen; each response branch below starts
        // with flow.goBack() to remove it.
        flow.set(DialogScreen(flow.history.topMain(),
                LoadingKey.create(null, null)))
        // Phone, email and location are sent only when yes is selected; with no or no answer they
        // go as empty strings.
        val updateClinicianBody = UpdateClinicianBody(getPhoneNumber(), isAssisted(), getEmail(), getLocation())
        subscriptions.add(controller.updatePhoneAndAssistance(updateClinicianBody, CTUser.getInstance().userId, CTUser.getInstance().accessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith {
                    onError { it.printStackTrace() }

                    onNext {
                        when {
                            it.apiException != null -> {
                                flow.goBack()
                                // The API error message is read as a JSON ErrorResponse; malformed
                                // JSON yields null, so the flow falls through to the generic
                                // alert.
                                val errorResponse = try {
                                    Gson().fromJson(it.apiException.exceptionMessage, ErrorResponse::class.java)
                                } catch (e: JsonParseException) {
                                    null
                                }
                                // Only clinician email and clinician location errors get inline
                                // text; errors for other fields are not shown here.
                                if (errorResponse?.errors != null) {
                                    errorResponse.errors.forEach { error ->
                                        when (error.field) {
                                            "clinician email" -> {
                                                clinicianEmailError.text = error.error
                                                clinicianEmailError.visibility = View.VISIBLE
                                            }
                                            "clinician location" -> {
                                                clinicianLocationError.text = error.error
                                                clinicianLocationError.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                }
                                // With no parsed field errors, the inline email error is hidden
                                // and a generic alert naming the support email is shown, but only
                                // when GlobalAppData has app data.
                                if (isNullOrEmpty(errorResponse?.errors)) {
                                    clinicianEmailError.visibility = View.GONE
                                    val globalAppData = GlobalAppData.getInstance().appData
                                    if (globalAppData != null) {
                                        flow.set(DialogScreen(flow.history.topMain(),
                                                AlertKey.builder()
                                                        .title(context.getString(R.string.signup_error_title))
                                                        .message(context.getString(R.string.error_api, globalAppData.supportEmail))
                                                        .cancelString(context.getString(R.string.action_dismiss))
                                                        .cancelable(true)
                                                        .build()))
                                    }
                                }
                                nextButton.isEnabled = true
                            }

                            // A network failure shows a connection alert and lets the user try
                            // again.
                            it.netException != null -> {
                                flow.goBack()
                                flow.set(DialogScreen(flow.history.topMain(),
                                        AlertKey.builder()
                                                .title(context.getString(R.string.signup_error_title))
                                                .message(context.getString(R.string.error_connection))
                                                .cancelString(context.getString(R.string.action_dismiss))
                                                .cancelable(true)
                                                .build()))
                                nextButton.isEnabled = true
                            }

                            it.response != null -> when {
                                // Errors tagged with page "Account" open the account step with
                                // those errors; every error is also set on the matching input by
                                // field name.
                                !isNullOrEmpty(it.response.errors()) -> {
                                    flow.goBack()
                                    val accountErrors = it.response.errors()?.filter { it.page() == "Account" }
                                    if (!isNullOrEmpty(accountErrors)) {
                                        flow.set(DialogScreen(AccountKey.create((key() as ContactsKey).parent, accountErrors!!), null))
                                    }
                                    it.response.errors()?.forEach {
                                        inputs[it.field()]?.setError(it.error())
                                    }
                                    nextButton.isEnabled = true
                                }

                                // With no errors the loading dialog is removed and the next signup
                                // screen is started with the current inputs.
                                isNullOrEmpty(it.response.errors()) -> {
                                    flow.goBack()
                                    nextScreen(inputs, true).connect()
                                }
                            }
                        }
                    }
                })
    }

    // 0 when the therapist answer is yes, 1 when it is no, -1 when unanswered
    private fun isAssisted(): Int = when {
        // The click handlers keep at most one button selected; if both were set, yes would win.
        positiveButton.isSelected -> 0
        negativeButton.isSelected -> 1
        else -> -1
    }

    /**
     * For example, a yes answer with phone text of 5551234 returns 5551234, while no or no answer
     * returns "".
     */
    private fun getPhoneNumber(): String = when {
        positiveButton.isSelected -> phoneEdit.text.toString()
        negativeButton.isSelected -> ""
        else -> ""
    }

    /**
     * Follows the same rule as the phone getter: the email text is sent only for a yes answer.
     */
    private fun getEmail(): String = when {
        positiveButton.isSelected -> emailEdit.text.toString()
        negativeButton.isSelected -> ""
        else -> ""
    }

    /**
     * Likewise, the location text is sent only for a yes answer, otherwise "".
     */
    private fun getLocation(): String = when {
        positiveButton.isSelected -> locationEdit.text.toString()
        negativeButton.isSelected -> ""
        else -> ""
    }
}
