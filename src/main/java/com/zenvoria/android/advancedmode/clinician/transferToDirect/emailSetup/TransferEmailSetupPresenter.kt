/*
 * Results go to the view set by initView. tearDown cancels a pending check and drops the view, so
 * late results go nowhere.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect.emailSetup

import com.zenvoria.android.advancedmode.clinician.removePatient.errorText
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.features.user.UserController
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Checks the e-mail for the new direct account; the client's own current e-mail needs no check. */
class TransferEmailSetupPresenter {
    private var view: TransferEmailSetupMVP.View? = null
    private var subscription: Subscription? = null

    fun initView(view: TransferEmailSetupMVP.View) {
        this.view = view
    }

    fun validateEmail(email: String, currentEmail: String?) {
        // An address that differs from the current one only in letter case passes at once, with no
        // server call. When the view is null, the return yields Unit.
        if (email.equals(currentEmail, ignoreCase = true)) return view?.showEmailCheckSuccess(email) ?: Unit
        subscription = UserController.instance.validateUserEmail(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // valid is compared with true, so a null counts as not valid and shows the
                // not-valid message.
                if (it.valid == true) view?.showEmailCheckSuccess(email)
                else view?.showEmailError(App.getInstance().getString(R.string.error_email_not_valid))
            }, { view?.showEmailError(errorText(it)) })
    }

    fun tearDown() {
        subscription?.unsubscribe()
        view = null
    }
}
