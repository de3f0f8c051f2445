package com.zenvoria.android.main.features.signup

import android.content.Context

import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.features.signup.account.AccountKey
import com.zenvoria.android.main.features.signup.clinician.ClinicianAccount
import com.zenvoria.android.main.features.signup.clinician.ClinicianInfoKey
import com.zenvoria.android.main.features.user.UserBus
import com.zenvoria.android.main.features.user.UserMessage
import com.zenvoria.android.main.features.user.UpdateClinicianBody
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.signup.v3.api.Account
import com.zenvoria.android.signup.v3.api.Diagnosis
import com.zenvoria.android.signup.v3.api.Page

import flow.Flow

import rx.android.schedulers.AndroidSchedulers

/** Starts the sign-up wizard and talks to the sign-up API for its pages. */
class SignupController {
    private val service get() = NetworkRepo.signupService

    /** Opens the first page of the wizard of [type]. */
    fun begin(context: Context, type: Account.Type) {
        val signup = SignupKey.create(null, type, null)
        Flow.get(context).set(DialogScreen(if (signup.isClinicianSignup) ClinicianInfoKey.create(signup) else AccountKey.create(signup, null)))
    }

    /** Creates the account; its token then signs the later calls and logs the new user in. */
    fun create(form: List<Page>, context: Context) = service.create(form).map { ApiUtils.tryCall(it, context) }.doOnNext { nt ->
        nt.response?.data()?.token?.takeIf { nt.response.errors().isNullOrEmpty() }?.let {
            UserBus.instance.send(UserMessage.Update(UserStore.State(it, null)))
            UserBus.instance.send(UserMessage.Login(it))
        }
    }

    /** Sends the whole form; when it is accepted and [context] is given, the page under the loading dialog goes on to its next page. */
    fun complete(form: List<Page>, context: Context? = null) = service.complete(form).map { ApiUtils.tryCall(it, context) }
        .observeOn(AndroidSchedulers.mainThread()).doOnNext { nt ->
            if (context != null && nt.response != null && nt.response.errors().isNullOrEmpty()) {
                val flow = Flow.get(context)
                flow.set(DialogScreen((Utils.topMain(flow.history) as SignupWizardPage<*>).next()))
            }
        }

    fun eula() = NetworkRepo.userService.getEulaText().map { ApiUtils.tryCall(it) }

    fun logout() = UserBus.instance.send(UserMessage.Logout(false))

    fun updateDiagnosis(page: Diagnosis) = service.updateDiagnosis(page)

    fun updatePhoneAndAssistance(body: UpdateClinicianBody, userId: Long, token: String) =
        service.updatePhoneAndAssistance(body, "$userId", token).map { ApiUtils.tryCall(it) }

    /** Creates the clinician's account; a success signs the new clinician in. */
    fun completeClinicianSignup(account: ClinicianAccount, context: Context) = service.completeClinician(account).map { ApiUtils.tryCall(it, context) }
        .doOnNext { nt -> nt.response?.takeIf { it.errors.isNullOrEmpty() }?.token?.let { UserBus.instance.send(UserMessage.Login(it)) } }

    fun validateEmail(email: String) = service.validateEmail(email).map { ApiUtils.tryCall(it) }
}
