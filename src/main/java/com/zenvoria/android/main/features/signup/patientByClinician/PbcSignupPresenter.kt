package com.zenvoria.android.main.features.signup.patientByClinician

import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.signup.v3.api.SignupResponse
import java.io.Serializable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Sends the wizard's data for the signed-in clinician and checks usernames. */
class PbcSignupPresenter {
    private var view: PbcSignupMvp.View? = null
    private var subscription: Subscription? = null

    fun initView(view: PbcSignupMvp.View) {
        this.view = view
    }

    /** Releases the view; an answer still on its way no longer reaches it. */
    fun dropView() {
        subscription?.unsubscribe()
        view = null
    }

    @Suppress("UNCHECKED_CAST")
    fun validateUsername(username: String) =
        NetworkRepo.signupService.validateUsername(username).map { ApiUtils.tryCall(it) as NetworkTry<SignupResponse<out Serializable>> }

    fun finishSignup(data: PatientByClinicianSignupData) {
        view?.changeLoadingIndicatorVisibility(true)
        subscription = NetworkRepo.signupService.patientByClinician(data).map { ApiUtils.tryCall(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.changeLoadingIndicatorVisibility(false)
                when {
                    it.netException != null -> view?.showNetworkError()
                    it.response?.success() == true -> view?.onSignupSuccess()
                    else -> view?.showSignupApiError()
                }
            }, {
                view?.changeLoadingIndicatorVisibility(false)
                view?.showNetworkError()
            })
    }
}
