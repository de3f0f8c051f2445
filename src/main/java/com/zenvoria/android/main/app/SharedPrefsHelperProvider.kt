/*
 * Gives the app one shared object for reading and writing stored user settings and flags, each
 * call forwarding to SharedPrefHelper with the base context of the stored App so callers need no
 * Context of their own. The companion holds the single instance: initApplicationContext must run
 * before any getInstance call, and calling it again replaces the instance. Most methods are plain
 * get/set pairs over one stored value, but the left-handed layout flag is kept as its inverse.
 */
package com.zenvoria.android.main.app

import com.zenvoria.android.util.Prompt
import com.zenvoria.android.util.SharedPrefHelper

/**
 * The private constructor means the only way to obtain an instance is initApplicationContext
 * followed by getInstance.
 */
class SharedPrefsHelperProvider private constructor(private val app: App) {

    fun setBotEnabled(botEnabled: Boolean) {
        SharedPrefHelper.setBotEnabled(app.baseContext, botEnabled)
    }

    fun getBotEnabled(): Boolean {
        return SharedPrefHelper.isBotEnabled(app.baseContext )
    }

    fun getRepeatVoiceInstructionsCount(): Int {
        return SharedPrefHelper.getAudioInstructionsRepeatCount(app.baseContext)
    }

    fun setRepeatVoiceInstructionsCount(count: Int) {
        SharedPrefHelper.setAudioInstructionsCount(app.baseContext, count)
    }

    /**
     * The setting is stored as "right handed", so the read negates it: a stored right-handed value
     * of false reads here as left-handed true.
     */
    fun getUseLeftHandedLayoutEnabled(): Boolean {
        return !SharedPrefHelper.isUserRightHanded(app.baseContext)
    }

    /**
     * Writes the inverse so that getUseLeftHandedLayoutEnabled reads back what was set, e.g. true
     * stores right-handed false.
     */
    fun setUseLeftHandedLayoutEnabled(useLeftHandedLayoutEnabled: Boolean) {
        SharedPrefHelper.setUserRightHanded(
            app.baseContext,
            !useLeftHandedLayoutEnabled
        )
    }

    fun getFireBaseToken():String{
        return  SharedPrefHelper.getFirebaseToken(app.baseContext)
    }

    fun setFireBaseToken(token:String){
        SharedPrefHelper.setFirebaseToken(app.baseContext, token)
    }

    fun getAnalyticsId():String?{
        return  SharedPrefHelper.getAnalyticsId(app.baseContext)
    }

    fun setAnalyticsId(id:String?){
        SharedPrefHelper.setAnalyticsId(app.baseContext, id)
    }

    /**
     * The value argument is passed through unchanged and selects which stored subscription user id
     * is read; removeSubscriptionUserId takes the same kind of argument.
     */
    fun getSubscriptionUserId(value:String): String? {
        return  SharedPrefHelper.getSubscriptionUserId(app.baseContext, value)
    }

    fun removeSubscriptionUserId(value:String){
        SharedPrefHelper.removeSubscriptionUserId(app.baseContext, value)
    }

    fun setPromptCounter(prompt: Prompt.Type, value: Int){
        SharedPrefHelper.setPromptCounter(app.baseContext, prompt, value)
    }

    fun getAudioGreetingAndFeedbackEnabled():Boolean{
        return SharedPrefHelper.isAudioGreetingAndFeedbackEnabled(app.baseContext)
    }

    fun setAudioGreetingAndFeedbackEnabled(enabled: Boolean){
        SharedPrefHelper.setAudioGreetingAndFeedbackEnabled(app.baseContext, enabled)
    }

    fun setAudioAlertFeedback(enabled: Boolean){
        SharedPrefHelper.setAudioAlertFeedbackEnabled(app.baseContext, enabled)
    }

    fun getAudioAlertFeedback():Boolean{
        return SharedPrefHelper.isAudioAlertFeedbackEnabled(app.baseContext)
    }

    fun setAudioSpeed(speed: String) {
        SharedPrefHelper.setAudioSpeed(app.baseContext, speed)
    }

    fun getAudioSpeed(): String {
        return SharedPrefHelper.getAudioSpeed(app.baseContext)
    }

    /**
     * Prompt change password screen.
     * */
    fun getPromptChangePasswordFlag(): Boolean{
        return SharedPrefHelper.getPromptChangePasswordFlag(app.baseContext)
    }

    fun setPromptChangePasswordFlag(passwordFlag:Boolean){
        SharedPrefHelper.setPromptChangePasswordFlag(app.baseContext, passwordFlag)
    }

    fun getResourceZipDownloadedFlag(): Boolean{
        return SharedPrefHelper.getResourceZipDownloadedPrefKey(app.baseContext)
    }

    fun setResourceZipDownloadedFlag(flag: Boolean) {
        SharedPrefHelper.setResourceZipDownloadedPrefKey(app.baseContext, flag)
    }

    companion object {
        /**
         * Reading this before initApplicationContext has assigned it throws
         * UninitializedPropertyAccessException, which is what getInstance does if called too
         * early.
         */
        private lateinit var sharedPrefsHelperProvider: SharedPrefsHelperProvider

        fun initApplicationContext(app: App) {
            sharedPrefsHelperProvider = SharedPrefsHelperProvider(app)
        }

        /**
         * Performs no initialisation check, so startup must call initApplicationContext first.
         */
        fun getInstance(): SharedPrefsHelperProvider {
            return sharedPrefsHelperProvider
        }
    }
}
