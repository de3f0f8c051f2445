/*
 * Runs the signup step where a patient picks from a spinner how they heard of the service, may
 * type a detail or clinician name, and enters a phone number. onFinishInflate binds the views,
 * seeds empty pages on the key and wires Rx streams from the spinner and text fields, so each edit
 * is written back into the leadsource/referrer page and the additional-info page. next reads those
 * stored pages back through key() to validate them, shows a loading dialog and submits the parent
 * form. It then swaps the dialog for an error alert, or routes server field errors to the account
 * step or onto this screen's inputs.
 */
package com.zenvoria.android.main.features.signup.leadsource

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.features.alert.AlertKey
import com.zenvoria.android.main.features.loading.LoadingKey
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.SignupWizard
import com.zenvoria.android.main.features.signup.account.AccountKey
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.ui.CtTextInputLayout
import com.zenvoria.android.main.ui.Errorable
import com.zenvoria.android.signup.v3.api.AdditionalInfo
import com.zenvoria.android.signup.v3.api.Leadsource
import com.zenvoria.android.signup.v3.api.LeadsourceInfo
import com.zenvoria.android.signup.v3.api.Other
import com.zenvoria.android.signup.v3.api.PatientLeadsource
import com.zenvoria.android.signup.v3.api.Referrer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.BehaviorSubject
import rx.lang.kotlin.subscribeWith

class LeadsourceScreen(context: Context, attrs: AttributeSet) : SignupScreen<LeadsourceKey>(context, attrs) {

    @BindView(R.id.signup_leadsource_spinner)
    lateinit var leadsourceSpinner: Spinner
    @BindView(R.id.signup_leadsource_error)
    lateinit var error : TextView
    @BindView(R.id.signup_leadsource_details_layout)
    lateinit var detailsLayout: TextInputLayout
    @BindView(R.id.signup_leadsource_details_edit)
    lateinit var detailsEdit: TextInputEditText

    @BindView(R.id.signup_additional_info_phone_layout)
    lateinit var phoneLayout: CtTextInputLayout
    @BindView(R.id.signup_additional_info_phone_edit)
    lateinit var phoneEdit: TextInputEditText

    @BindString(R.string.spinner_empty)
    lateinit var emptyString: String

    lateinit var details: Observable<String?>

    lateinit var phone: Observable<String?>

    lateinit var leadsources: Map<String, Leadsource>

    lateinit var inputs: Map<String, Errorable>

    lateinit var source: Observable<Leadsource?>

    val bsPhone = BehaviorSubject<AdditionalInfo>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)

        // Both pages are seeded together, so the page() and additionalInfoPage() reads below find
        // a value on a fresh key.
        if (!initialKey.hasPage()) {
            initialKey.setPage(LeadsourceInfo.builder().build())
            initialKey.setAdditionalInfoPage(AdditionalInfo.builder().build())
        }

        // Only PatientLeadsource entries are offered, keyed by display text. If two share a
        // display string, associateBy keeps the later one.
        leadsources = Leadsource.all.filter { it is PatientLeadsource }.associateBy({it.display()})

        // Server field errors are matched against these keys in next, so only errors whose field
        // is "phoneNumber" land on an input.
        inputs = mapOf("phoneNumber" to phoneLayout)

        // The placeholder sits at index 0, so choosing it means "nothing selected".
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_dropdown_item,
                listOf(emptyString) + leadsources.keys)

        leadsourceSpinner.adapter = adapter

        val leadsource = initialKey.page().leadsource()

        // Each selection becomes a Leadsource, or null for the placeholder or an unknown label.
        // distinctUntilChanged stops a repeat of the same source from clearing the details field
        // again. The keyboard stays open only when the source is other and showReferrer is true
        // for it.
        source = Utils.sharedChanges(leadsourceSpinner, adapter) { it.toString() }
                .map { it.takeUnless { it == emptyString } }
                .map { leadsources[it] }
                .distinctUntilChanged().doOnNext { leaderster ->
                    if (leaderster !is Leadsource.other || !SignupWizard.showReferrer(leaderster)) Utils.hideKeyboard(this)

                    // The referrer is read from the page at emission time, so a saved clinician
                    // name can be refilled.
                    initDetailsEdit(leaderster, initialKey.page().referrer())

                }

        // This restores a saved choice by finding its display text in the adapter.
        if (leadsource != null) {
            leadsourceSpinner.setSelection(adapter.getPosition(leadsource.display()))
        }

        // Text that is not Editable maps to null. The combine step below must handle that null.
        details = Utils.sharedChanges(detailsEdit)
                .map {
                    if (it is Editable) it.toString() else null
                }
        phone = Utils.sharedChanges(phoneEdit)
                .map {
                    if (it is Editable) it.toString() else null
                }


        phoneEdit.setText(initialKey.additionalInfoPage().phoneNumber() ?: "", TextView.BufferType.EDITABLE)

        // it!! throws on a null value, which ends this subscription and is only printed.
        subscriptions.add(phone.map {
            initialKey.additionalInfoPage().toBuilder().phoneNumber(it!!).build()
        }.subscribeWith {
            onNext { bsPhone.onNext(it) }
            onError { it.printStackTrace() }
        })

        // skip(1) drops the first phone value pushed into the subject, so key() is written only on
        // later edits.
        subscriptions.add(bsPhone.skip(1).subscribeWith {
            onNext { phoneNumber ->
                key().setAdditionalInfoPage(phoneNumber)
            }
            onError { it.printStackTrace() }
        })

        // Nothing is written until both details and source have emitted once. After that, each
        // change rebuilds the page.
        subscriptions.add(Observable.combineLatest(details, source) { detailz, leader ->
            var referrer: Referrer? = null

            // With no source chosen, or a non-other source that shows the referrer field, the
            // typed text is stored as the referrer. Otherwise the referrer is cleared to null.
            if (leader == null || (leader !is Leadsource.other && SignupWizard.showReferrer(leader))){
                referrer = Referrer.builder().other(detailz).build()
            }

            // The selected Leadsource object itself is changed in place, so its detail is shared
            // with the leadsources map. A healthcare source with null text throws on !!.
            if (leader is Leadsource.other) {
                leader.detail = detailz
            } else if (leader is Leadsource.healthcare){
               leader.detail = detailz!!
            }

            initialKey.setPage(initialKey.page().toBuilder().leadsource(leader).referrer(referrer).build())

            Unit
        }.subscribeWith {
            onError { it.printStackTrace() }
        })
    }

    fun initDetailsEdit(leadersource: Leadsource?, referrer: Referrer?) {
        detailsEdit.setText("")
        // The field appears for other, or for a source where showReferrer is true. The hint asks
        // for specifics or for the clinician.
        if (leadersource != null && (leadersource is Leadsource.other || SignupWizard.showReferrer(leadersource))) {
            detailsLayout.hint = Utils.getString(this,
                    if (leadersource is Leadsource.other)
                        R.string.hint_can_you_be_more_specific
                    else
                        R.string.hint_who_is_your_clinician)
            detailsLayout.visibility = View.VISIBLE
            // For other, the saved text is the source's own detail. For the rest, it is the
            // referrer's other value, or empty when that is missing.
            val detail:String =  if(leadersource is Leadsource.other) { leadersource.detail() } else {
                referrer?.other() ?: ""
            }
            detailsEdit.append(detail)
            Utils.showKeyboard(this)
            detailsEdit.requestFocus()
        } else {
            // Hiding the field also clears and hides any earlier validation error.
            error.error = null
            error.visibility = View.GONE
            detailsLayout.visibility = View.GONE
        }
    }

    /**
     * This passes when a source is stored and, if it is healthcare, its detail is non-empty. It
     * reads key(), not initialKey.
     */
    private fun isLeadSourceSelectedAndSpecified(): Boolean {
        val leadsource = key().page().leadsource()

        val flag_check = leadsource != null &&
                (leadsource !is Leadsource.healthcare || leadsource .detail().isNotEmpty())

        if(!flag_check)
        {
            error.error = "You can't leave this empty"
            error.visibility = View.VISIBLE

            vibrator.error()

        }

        return flag_check
    }

    private fun checkForEmptyOtherField(): Boolean {
        val leadsource = key().page().leadsource()
        // This check looks for the Other type, not Leadsource.other.
        if (leadsource is Other) {
            val thisDetail = leadsource.detail()
            if (thisDetail.isNullOrEmpty()) {
                error.error = "You can't leave this empty"
                error.visibility = View.VISIBLE
                vibrator.error()
                return false
            }
        }
        return true
    }

    @OnClick(R.id.signup_leadsource_next)
    fun next() {
        // && stops at the first failing check, so only one error is shown and the vibrator fires
        // once.
        if (isLeadSourceSelectedAndSpecified() && checkForEmptyOtherField()) {
            Utils.hideKeyboard(this)
            flow.let {
                it.set(DialogScreen(Utils.topMain(it.history),
                        LoadingKey.create(null, null)))

            }

            // Results are handled on the main thread. They are checked in order: API exception,
            // then network exception, then server errors in the response.
            subscriptions.add(controller.complete((key() as LeadsourceKey).parent.form(), context)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith {
                        onNext {
                            if (it.apiException != null) {
                                flow.goBack()
                                // The API error alert names the support email, so it is shown only
                                // when appData is present.
                                GlobalAppData.getInstance().appData?.let {
                                    flow.set(DialogScreen(Utils.topMain(flow.history),
                                            AlertKey.builder()
                                                    .title(context.getString(R.string.signup_error_title))
                                                    .message(context.getString(
                                                            R.string.error_api, it.supportEmail))
                                                    .cancelString(
                                                            context.getString(R.string.action_dismiss))
                                                    .cancelable(true)
                                                    .build()))
                                }


                                return@onNext
                            }

                            if (it.netException != null) {
                                flow.goBack()
                                flow.set(DialogScreen(Utils.topMain(flow.history),
                                        AlertKey.builder()
                                                .title(context.getString(R.string.signup_error_title))
                                                .message(context.getString(
                                                        R.string.error_connection))
                                                .cancelString(
                                                        context.getString(R.string.action_dismiss))
                                                .cancelable(true)
                                                .build()))

                                return@onNext
                            }

                            it.response?.let {
                                if (!it.errors().isNullOrEmpty()) {
                                    flow.goBack()
                                    // Errors on the "Account" page open the account step carrying
                                    // those errors. All errors are also mapped onto inputs by
                                    // field name.
                                    val accountFieldErrors = it.errors()?.filter { it.page() == "Account" }
                                    if (!accountFieldErrors.isNullOrEmpty()) {
                                        flow.set(DialogScreen(AccountKey.create((key() as LeadsourceKey).parent, accountFieldErrors), null))
                                    }

                                    it.errors()?.forEach {
                                        inputs[it.field()]?.error = it.error()
                                    }
                                }
                                // When there is no response and no exception, nothing is done.
                                return@onNext
                            }
                        }

                        onError { it.printStackTrace() }
                    })
        }
    }
}
