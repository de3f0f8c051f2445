/*
 * Fetches the password rules and changes the signed-in user's password, reporting to whichever
 * view last registered through updateView. One shared instance is reached through getInstance. The
 * view must be set before any call whose result should show, because a null view drops results.
 * Both requests deliver their results on the main thread.
 */
package com.zenvoria.android.homescreen.password

import com.zenvoria.android.main.data.json.JacksonConfig
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.user.CTUser
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ResetPasswordPresenter private constructor() {
    private var view: ResetPasswordMVP.View? = null

    fun updateView(view: ResetPasswordMVP.View) { this.view = view }

    fun getPasswordRequirements() {
        // Any error, like an empty body, passes null rules to the view.
        NetworkRepo.getPatientSettingsService().returnPasswordRequirements("${CTUser.getInstance().userId}")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.showPasswordRequirements(it.response()?.body()) }, { view?.showPasswordRequirements(null) })
    }

    fun changePassword(currentPassword: String, newPassword: String) {
        // With no signed-in user, the username is sent empty.
        val username = UserStore.instance.subject.value?.user?.response?.username() ?: ""
        UserEntity.instance.changePassword(username, currentPassword, newPassword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val success = result.response?.success
                // A non-null success message means the change worked; the user is refreshed before
                // the view is told.
                if (success != null) { UserController.instance.refreshCurrentUser(); view?.changePasswordSuccess(success) }
                else view?.changePasswordError(result.apiException?.exceptionMessage?.let { runCatching { JacksonConfig.MAPPER.readValue(it, ServiceSimple::class.java) }.getOrDefault(ServiceSimple(error = it)) }
                    ?: ServiceSimple(error = result.netException?.message))
            }, { view?.changePasswordError(ServiceSimple(error = it.message)) })
    }

    fun logout() = CTUser.getInstance().logOut(false)

    companion object {
        private val instance = ResetPasswordPresenter()

        @JvmStatic
        fun getInstance() = instance
    }
}
