/*
 * Holds a shared FirebaseAnalytics reference taken from App.fireBaseAnalytics.
 * initApplicationContext sets it only on non-Windows, non-Kindle devices where
 * isPlayStoreInstalled is true; otherwise instance stays null. Unlike AppsFlyerSdkHelper, it has
 * no clinician check, and its event name constants repeat that class's.
 */
package com.zenvoria.android.util

import android.content.Context

import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.features.signup.subscription.isPlayStoreInstalled
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHelper private constructor(val applicationContext: Context) {

    companion object {
        private var firebaseAnalytics: FirebaseAnalytics? = null
        /**
         * Returns the FirebaseAnalytics object itself, not an instance of this helper.
         */
        val instance get() = firebaseAnalytics
        fun initApplicationContext(app: App){
            if (Helper.isWindows() || Helper.isKindle()) return
            if (isPlayStoreInstalled(app))
                firebaseAnalytics = App.fireBaseAnalytics
        }
        const val START_SIGN_UP = "ct_start_signup"
        const val FINISH_SIGN_UP = "ct_finish_signup"
        const val START_SCHEDULED_SESSION = "ct_start_scheduled_session"
        const val START_ASSISTED_SESSION = "ct_start_assisted_session"
        const val START_ADHOC_SESSION = "ct_start_adhoc_session"
        const val LOGIN = "ct_login"
        const val LOGOUT = "ct_logout"

    }

}
