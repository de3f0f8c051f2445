package com.zenvoria.android.main.features.login.continueaccountsetup

import com.zenvoria.android.main.features.signup.SignupController
import com.zenvoria.android.main.features.signup.SignupWizardPage
import com.zenvoria.android.main.features.user.User
import com.zenvoria.android.signup.v3.api.Page

import flow.ClassKey

import rx.android.schedulers.AndroidSchedulers

/**
 * A patient who logs in before finishing the sign-up wizard continues it from where it stopped;
 * this holds that patient while the wizard runs again.
 */
object ContinueAccountSetup {
    private var user: User? = null

    @JvmStatic
    fun start(user: User) {
        this.user = user
    }

    @JvmStatic
    fun isContinueSetupInProgress(): Boolean = user != null

    @JvmStatic
    fun abortContinueAccountSetup() {
        user = null
    }

    @JvmStatic
    fun haveSkills(): Boolean = user?.haveSkills() == true

    @JvmStatic
    fun isNpeEnabled(): Boolean = user?.managedByNPE() == true

    /** A wizard page of a continued setup: its answers go to the existing account as the whole form. */
    @JvmStatic
    fun canHandle(key: ClassKey): Boolean = isContinueSetupInProgress() && key is SignupWizardPage<*>

    /** Gives [callback] the page after [key]; in a continued setup only once the server has taken [form]. */
    @JvmStatic
    fun handle(key: ClassKey, form: List<Page>, callback: (Any?, Throwable?) -> Unit) {
        val next = (key as SignupWizardPage<*>).next()
        if (!canHandle(key)) return callback(next, null)
        SignupController().complete(form).observeOn(AndroidSchedulers.mainThread()).subscribe({ nt ->
            val failure = nt.apiException ?: nt.netException
                ?: nt.response?.errors()?.firstOrNull()?.let { IllegalStateException(it.error()) }
            if (failure == null) callback(next, null) else callback(null, failure)
        }, { callback(null, it) })
    }
}
