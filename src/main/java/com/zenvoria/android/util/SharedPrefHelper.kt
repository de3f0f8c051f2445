/*
 * Keeps the app's settings and flags in one private SharedPreferences file under fixed keys, each
 * read with its own default when unset. Every accessor takes a nullable Context, and all writes go
 * through put. Prompt display uses two keys per prompt type, a session counter and a never-show
 * flag, which shouldShowPrompt reads together.
 */
package com.zenvoria.android.util

import android.content.Context
import android.content.SharedPreferences
import com.zenvoria.android.main.app.App

object SharedPrefHelper {
    /**
     * A null ctx falls back to App.getInstance(), so callers without a context read and write the
     * same file.
     */
    private fun prefs(ctx: Context?): SharedPreferences =
        (ctx ?: App.getInstance()).getSharedPreferences("zenvoria_prefs", Context.MODE_PRIVATE)

    /**
     * The first apply is Kotlin's scope function, running block on a fresh editor; the second is
     * Editor.apply(), which updates memory at once and writes to disk in the background without
     * reporting success.
     */
    private fun put(ctx: Context?, block: SharedPreferences.Editor.() -> Unit) = prefs(ctx).edit().apply(block).apply()

    @JvmStatic fun getAccountUsername(ctx: Context?): String? = prefs(ctx).getString("account_username", null)
    @JvmStatic fun setAccountUsername(ctx: Context?, value: String?) = put(ctx) { putString("account_username", value) }
    @JvmStatic fun setAccountPassword(ctx: Context?, value: String?) = put(ctx) { putString("account_password", value) }
    @JvmStatic fun setAdvanceModeSearchValue(ctx: Context?, value: String?) = put(ctx) { putString("advance_mode_search", value) }
    @JvmStatic fun getAnalyticsId(ctx: Context?): String? = prefs(ctx).getString("analytics_id", null)
    @JvmStatic fun setAnalyticsId(ctx: Context?, value: String?) = put(ctx) { putString("analytics_id", value) }
    /**
     * A missing token reads as an empty string rather than null.
     */
    @JvmStatic fun getFirebaseToken(ctx: Context?): String = prefs(ctx).getString("firebase_token", "")!!
    @JvmStatic fun setFirebaseToken(ctx: Context?, value: String) = put(ctx) { putString("firebase_token", value) }
    @JvmStatic fun getAudioSpeed(ctx: Context?): String = prefs(ctx).getString("audio_speed", "normal")!!
    @JvmStatic fun setAudioSpeed(ctx: Context?, value: String) = put(ctx) { putString("audio_speed", value) }
    /**
     * The getter and setter names differ but share the key "audio_instructions_count"; unset reads
     * as 1.
     */
    @JvmStatic fun getAudioInstructionsRepeatCount(ctx: Context?): Int = prefs(ctx).getInt("audio_instructions_count", 1)
    @JvmStatic fun setAudioInstructionsCount(ctx: Context?, value: Int) = put(ctx) { putInt("audio_instructions_count", value) }
    @JvmStatic fun isAudioInstructionsRepeatEnabled(ctx: Context?) = prefs(ctx).getBoolean("audio_instructions_repeat", true)
    @JvmStatic fun setAudioInstructionsRepeatEnabled(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("audio_instructions_repeat", value) }
    @JvmStatic fun isAudioGreetingAndFeedbackEnabled(ctx: Context?) = prefs(ctx).getBoolean("audio_greeting_feedback", true)
    @JvmStatic fun setAudioGreetingAndFeedbackEnabled(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("audio_greeting_feedback", value) }
    @JvmStatic fun isAudioAlertFeedbackEnabled(ctx: Context?) = prefs(ctx).getBoolean("audio_alert_feedback", true)
    @JvmStatic fun setAudioAlertFeedbackEnabled(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("audio_alert_feedback", value) }
    @JvmStatic fun isBotEnabled(ctx: Context?) = prefs(ctx).getBoolean("bot_enabled", true)
    @JvmStatic fun setBotEnabled(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("bot_enabled", value) }
    /**
     * Unlike the audio and bot switches above, which default to true, these two default to false.
     */
    @JvmStatic fun isReceiveSelfAssessmentsEnabled(ctx: Context?) = prefs(ctx).getBoolean("receive_self_assessments", false)
    @JvmStatic fun setReceiveSelfAssessmentsEnabled(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("receive_self_assessments", value) }
    @JvmStatic fun isUseSelfGuidedModeEnabled(ctx: Context?) = prefs(ctx).getBoolean("self_guided_mode", false)
    @JvmStatic fun setUseSelfGuidedModeEnabled(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("self_guided_mode", value) }
    @JvmStatic fun isUserRightHanded(ctx: Context?) = prefs(ctx).getBoolean("right_handed", true)
    @JvmStatic fun setUserRightHanded(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("right_handed", value) }
    @JvmStatic fun getPromptChangePasswordFlag(ctx: Context?) = prefs(ctx).getBoolean("prompt_change_password", false)
    @JvmStatic fun setPromptChangePasswordFlag(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("prompt_change_password", value) }
    /**
     * Returns the stored downloaded flag, not a key, and is false until set.
     */
    @JvmStatic fun getResourceZipDownloadedPrefKey(ctx: Context?) = prefs(ctx).getBoolean("resource_zip_downloaded", false)
    @JvmStatic fun setResourceZipDownloadedPrefKey(ctx: Context?, value: Boolean) = put(ctx) { putBoolean("resource_zip_downloaded", value) }
    @JvmStatic fun setFirstTimeFlag(mContext: Context?, isFirstTime: Boolean) = put(mContext) { putBoolean("first_time", isFirstTime) }

    /** The stored id, or [value] when none is stored. */
    @JvmStatic fun getSubscriptionUserId(ctx: Context?, value: String?): String? = prefs(ctx).getString("subscription_user_id", value)
    /**
     * Passing null removes the key, as SharedPreferences does for a null string, so later reads
     * return the caller's fallback.
     */
    @JvmStatic fun setSubscriptionUserId(ctx: Context?, value: String?) = put(ctx) { putString("subscription_user_id", value) }
    @JvmStatic fun removeSubscriptionUserId(ctx: Context?, value: String?) {
        // Removes only when the stored id equals value; for example, a stored "u1" survives
        // removeSubscriptionUserId(ctx, "u2"). Passing null with nothing stored also matches,
        // which removes nothing.
        if (getSubscriptionUserId(ctx, null) == value) put(ctx) { remove("subscription_user_id") }
    }

    /** Outside hosts are settings (system properties), pointed at this machine by default. */
    @JvmStatic fun getUrlPortalSubscribe(ctx: Context?): String = System.getProperty("zenvoria.portal.url", "http://127.0.0.1:8080/subscribe")
    /**
     * ctx is ignored; the system property is read on every call.
     */
    @JvmStatic fun getWindows11StripeRedirectionURL(ctx: Context?): String =
        System.getProperty("zenvoria.stripe.url", "http://127.0.0.1:8080/stripe?token=")

    /** A prompt's session counter; its "never show" flag silences it for good. */
    @JvmStatic fun setPromptCounter(ctx: Context?, prompt: Prompt.Type, value: Int) = put(ctx) { putInt("prompt_${prompt.name}", value) }
    /**
     * An unset counter reads as 0, so the first call stores 1.
     */
    @JvmStatic fun updatePromptCounter(ctx: Context?, prompt: Prompt.Type) =
        setPromptCounter(ctx, prompt, prefs(ctx).getInt("prompt_${prompt.name}", 0) + 1)
    @JvmStatic fun resetPromptCounter(ctx: Context?, prompt: Prompt.Type, neverShow: Boolean) = put(ctx) {
        putInt("prompt_${prompt.name}", 0)
        // With neverShow false, an earlier never-show flag is left as it is; nothing here clears
        // it.
        if (neverShow) putBoolean("prompt_never_${prompt.name}", true)
    }
    /**
     * True only when the never flag is unset and the count has reached sessionsBeforeShow: with a
     * threshold of 3, three updatePromptCounter calls make it true, and a reset makes it false
     * again.
     */
    @JvmStatic fun shouldShowPrompt(ctx: Context?, prompt: Prompt.Type) = !prefs(ctx).getBoolean("prompt_never_${prompt.name}", false) &&
        prefs(ctx).getInt("prompt_${prompt.name}", 0) >= prompt.sessionsBeforeShow
}
