package com.zenvoria.android.main.features.login.continueaccountsetup

import com.zenvoria.android.main.features.user.User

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
}
