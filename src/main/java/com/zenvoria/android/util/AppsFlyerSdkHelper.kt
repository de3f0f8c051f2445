/*
 * Wraps AppsFlyer attribution calls behind a singleton that may stay null. initApplicationContext
 * creates it only when neither Helper.isWindows() nor Helper.isKindle() holds,
 * isPlayStoreInstalled is true and Utils.isClinicianApp() is false, so callers reach it through
 * the nullable instance. Each public method checks isPlayStoreInstalled again before touching the
 * SDK. logEvent goes through AppsFlyerLib.getInstance(), while setCustomerId, clearCustomerId and
 * start go through App.appsFlyerLib. setCustomerId sends a lowercase hex SHA-256 digest of the id
 * rather than the id itself.
 */
package com.zenvoria.android.util

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.signup.subscription.isPlayStoreInstalled

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AppsFlyerSdkHelper private constructor(val applicationContext: Context) {
    companion object {
        /**
         * Stays null until initApplicationContext passes all its checks; nothing in this class
         * sets it back to null.
         */
        private var appsFlyerSdkHelper: AppsFlyerSdkHelper? = null
        /**
         * Nullable, so callers must handle the case where the platform or app variant kept
         * tracking out.
         */
        val instance get() = appsFlyerSdkHelper
        fun initApplicationContext(app: App) {
            // Returns before the Play Store check, so Windows and Kindle builds never get an
            // instance.
            if (Helper.isWindows() || Helper.isKindle()) return
            // A second successful call replaces the singleton with a new one bound to the given
            // app.
            if (isPlayStoreInstalled(app) && Utils.isClinicianApp().not())
                appsFlyerSdkHelper = AppsFlyerSdkHelper(app)
        }
        /**
         * Event names for logEvent; FirebaseAnalyticsHelper declares the same strings.
         */
        const val START_SIGN_UP = "ct_start_signup"
        const val FINISH_SIGN_UP = "ct_finish_signup"
        const val START_SCHEDULED_SESSION = "ct_start_scheduled_session"
        const val START_ASSISTED_SESSION = "ct_start_assisted_session"
        const val START_ADHOC_SESSION = "ct_start_adhoc_session"
        const val LOGIN = "ct_login"
        const val LOGOUT = "ct_logout"
        const val APPS_FLYER_PATIENT_DEV_KEY = "APPSFLYER_DEV_KEY_PLACEHOLDER"

    }

    /**
     * eventValues may be null, and the listener does nothing on either success or error, so the
     * outcome of the request is not reported back.
     */
    fun logEvent(eventName: String, eventValues: Map<String, Any> ? ) {

        if (isPlayStoreInstalled(applicationContext)) {
            AppsFlyerLib.getInstance().logEvent(applicationContext, eventName, eventValues,
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {}

                    override fun onError(code: Int, message: String) {}
                })
        }
    }

    /**
     * Unlike logEvent and clearCustomerId, this also skips the clinician app, matching the gate in
     * initApplicationContext.
     */
    fun setCustomerId (customerId : String){

        if (isPlayStoreInstalled(applicationContext) && Utils.isClinicianApp()
            .not()) {
            // If hashing throws, getSha256Hash returns null and that null is what reaches
            // setCustomerUserId.
            App.appsFlyerLib.setCustomerUserId(getSha256Hash(customerId))
        }
    }


    /**
     * Has no clinician check, so it runs in any variant that has an instance.
     */
    fun clearCustomerId (){

        if (isPlayStoreInstalled(applicationContext)) {
            App.appsFlyerLib.setCustomerUserId("")
        }
    }


    fun start() {
        if (isPlayStoreInstalled(applicationContext) ) {
            App.appsFlyerLib.start(applicationContext)
        }

    }

    /**
     * Returns null instead of throwing: a missing SHA-256 provider makes digest null, the
     * following !! then throws, and the outer catch turns that into null.
     */
    private fun getSha256Hash(password: String ): String? {

        return try {
            val digest: MessageDigest? = try {
                MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }

            digest!!.reset()
            // Kotlin's toByteArray uses UTF-8, so non-ASCII ids are hashed by their UTF-8 bytes.
            val text = password.toByteArray()
            bin2hex(digest.digest(text))
        } catch (e: Exception) {
            null

        }

    }

    /**
     * Turns each byte into two lowercase hex digits, so a 32-byte SHA-256 digest becomes a
     * 64-character string.
     */
    private fun bin2hex(data: ByteArray): String {
        val hex = java.lang.StringBuilder(data.size * 2)
        // Iterate through each byte of the array.
        for (b in data) {
            // Masking with 0xFF drops sign extension: byte -1 becomes 255 and is printed as ff.
            val blah = b.toInt() and 0xFF
            hex.append(String.format("%02x", blah))
        }

        return hex.toString()
    }


}
