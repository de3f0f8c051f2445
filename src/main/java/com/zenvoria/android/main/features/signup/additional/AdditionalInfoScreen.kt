/*
 * Collects a phone number on the additional-info signup page, keeps it in the key's saved page,
 * and submits the whole signup form. On inflation the key is given a page if it lacks one, the
 * phone field is filled from that page, and phone text changes go through additionalInfoMapper
 * into viewModel, whose later values are written back with key().setPage. next() shows a loading
 * dialog, calls controller.complete with the parent key's form, and on the main thread replaces
 * the dialog with an alert, the Account screen or inline field errors.
 */
package com.zenvoria.android.main.features.signup.additional

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.features.alert.AlertKey
import com.zenvoria.android.main.features.loading.LoadingKey
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.account.AccountKey
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.ui.CtTextInputLayout
import com.zenvoria.android.main.ui.Errorable
import com.zenvoria.android.signup.v3.api.AdditionalInfo
import com.zenvoria.android.signup.v3.api.Page

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.BehaviorSubject
import rx.lang.kotlin.subscribeWith

class AdditionalInfoScreen(
    context: Context,
    attrs: AttributeSet
) : SignupScreen<AdditionalInfoKey>(context, attrs) {

    @BindView(R.id.signup_additional_info_phone_edit) lateinit var phoneEdit: EditText
    @BindView(R.id.signup_additional_info_phone_layout) lateinit var phoneLayout: CtTextInputLayout
    /**
     * Assigned in onFinishInflate from Utils.sharedChanges; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var phone: Observable<CharSequence>
    lateinit var email: Observable<String>
    /**
     * Keys are server field names as returned by e.field(); only "phoneNumber" is mapped, so
     * errors on any other field get no inline message.
     */
    lateinit var inputs: Map<String, Errorable>

    /**
     * Holds the latest AdditionalInfo built from the phone text and replays it to new subscribers.
     */
    val viewModel = BehaviorSubject<AdditionalInfo>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        Utils.logger(this).i("onFinishInflate")
        ButterKnife.bind(this)

        phone = Utils.sharedChanges(phoneEdit)
        // A fresh key has no page, so an AdditionalInfo with null fields is stored and page()
        // below always has a value; a key that already has a page keeps its saved number.
        if (!initialKey.hasPage()) {
            initialKey.setPage(AdditionalInfo.create(Page.ADDITIONAL_INFO, null, null))
        }

        // Restore state from the saved page
        val info = initialKey.page()
        // A null saved number becomes an empty field.
        phoneEdit.setText(info.phoneNumber() ?: "", TextView.BufferType.EDITABLE)

        // here is where we link our Layouts with their respective fields
        // in onNext it will use this information to get the View and display the error
        inputs = mapOf(
            "phoneNumber" to phoneLayout
        )

        subscriptions.add(
            phone.map { additionalInfoMapper(it) }.subscribeWith {
                onNext {
                    viewModel.onNext(it)
                }
                onError(additionalInfoErrorHandler(this))
            }
        )

        subscriptions.add(
            viewModel.skip(1).subscribeWith {
                onNext {
                    key().setPage(it)
                }
                onError(pageErrorHandler(this))
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Utils.logger(this).i("onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Utils.logger(this).i("onDetachedFromWindow")
    }

    @OnClick(2131363089)
    fun next() {
        // The current top main screen stays under the loading dialog; the alerts below are placed
        // the same way.
        val dialogKey = Utils.topMain(flow.history)
        val loadingKey = LoadingKey.create(null, null)
        flow.set(DialogScreen(dialogKey, loadingKey))

        // The whole signup form from the parent key is sent, not only this page.
        val form = key().parent.form()
        subscriptions.add(
            controller.complete(form, context).observeOn(AndroidSchedulers.mainThread()).subscribeWith {
                onError(completeErrorHandler(this))
                onNext { nt ->
                    if (nt.apiException != null) {
                        flow.goBack()
                        val appData = GlobalAppData.getInstance().appData
                        // The API error message embeds the support email, so no alert is shown
                        // when app data is missing.
                        if (appData != null) {
                            flow.set(DialogScreen(Utils.topMain(flow.history), AlertKey.builder()
                                .title(context.getString(R.string.signup_error_title))
                                .message(context.getString(R.string.error_api, appData.supportEmail))
                                .cancelString(context.getString(R.string.action_dismiss))
                                .cancelable(true)
                                .build()))
                        }
                    } else if (nt.netException != null) {
                        flow.goBack()
                        flow.set(DialogScreen(Utils.topMain(flow.history), AlertKey.builder()
                            .title(context.getString(R.string.signup_error_title))
                            .message(context.getString(R.string.error_connection))
                            .cancelString(context.getString(R.string.action_dismiss))
                            .cancelable(true)
                            .build()))
                    } else if (nt.response != null && !Utils.isNullOrEmpty(nt.response.errors())) {
                        flow.goBack()

                        // errors on the account page send the user back there
                        val accountErrors = nt.response.errors()?.filter { it.page() == "Account" }
                        if (!Utils.isNullOrEmpty(accountErrors)) {
                            flow.set(DialogScreen(AccountKey.create(key().parent, accountErrors), null))
                        }

                        // Every error, Account ones included, is matched against inputs; a field
                        // with no entry is skipped by the safe call.
                        nt.response.errors()?.forEach { e ->
                            inputs[e.field()]?.setError(e.error())
                        }
                    }
                }
            }
        )
    }
}
