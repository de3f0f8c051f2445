/*
 * Decides when to show the rate-app and subscribe dialogs from per-type counters kept through
 * SharedPrefHelper and SharedPrefsHelperProvider. Callers raise counters with incrementCounters,
 * then call showPeriodicPrompt with types in priority order. The first type that
 * SharedPrefHelper.shouldShowPrompt allows is shown and its counter reset, so at most one prompt
 * appears per call. forgetPrompt sets the never-show flag: the rating dialog sets it on Rate or No
 * thanks, and the subscribe dialog sets it when shown. showSubscriptionExpiredDialog stands apart
 * and hands both button outcomes back to the caller.
 */
package com.zenvoria.android.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.app.SharedPrefsHelperProvider
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.dashboard.DashboardScreen
import com.zenvoria.android.main.features.user.UserStore

import kotlin.jvm.JvmStatic

object Prompt {

    /*
     * Different prompts to be displayed at different occasions,
     * such as the rate app prompt and the subscribe prompt
     */
    enum class Type(val sessionsBeforeShow: Int) {
        RATE_APP(4), SUBSCRIBE(1)
    }

    /*
     * Increments stored counter for a given prompt type
     */
    @JvmStatic
    fun incrementCounters(context: Context, vararg promptType: Type) {
        // Each listed type is raised once per call; passing the same type twice raises it twice.
        for (prompt in promptType)
            SharedPrefHelper.updatePromptCounter(context, prompt)
    }

    /*
     * Sets the counter for a given prompt type
     */
    @JvmStatic
    fun setCounter(prompt: Type, counter: Int) {
        // Writes through SharedPrefsHelperProvider instead of SharedPrefHelper, so it needs no
        // context.
        SharedPrefsHelperProvider.getInstance().setPromptCounter(prompt, counter)
    }

    /*
     * Reset the counter for a given prompt type
     */
    private fun resetCounter(context: Context, prompt: Type) {
        // Passing false leaves the never-show flag unset, so the counter can build up again and
        // the prompt can return.
        SharedPrefHelper.resetPromptCounter(context, prompt, false)
    }

    /*
     * Resets the counter for a given prompt type and sets the corresponding "never show" flag.
     * After processing setting "never show" flag, this prompt won't be displayed
     * even if the associated counter exceeds zero
     */
    fun forgetPrompt(context: Context, prompt: Type) {
        SharedPrefHelper.resetPromptCounter(context, prompt, true)
    }

    /*
     * Determines whether given prompt type can be shown according to the associated counter
     * and "never show" flag
     */
    private fun shouldShowPrompt(context: Context, prompt: Type): Boolean {
        return SharedPrefHelper.shouldShowPrompt(context, prompt)
    }

    private fun showPrompt(context: Context, prompt: Type) {
        when (prompt) {
            Type.RATE_APP ->
                showAppRatingDialog(context)
            Type.SUBSCRIBE ->
                showSubscribeDialog(context)
            else ->
                throw IllegalArgumentException("No action specified for prompt " + prompt.name)
        }
        // Runs as soon as the dialog is shown, without waiting for a button. If
        // showSubscribeDialog returned early for a null subject, the counter is still reset even
        // though nothing appeared.
        resetCounter(context, prompt)
    }

    /*
     * Shows prompt with the highest order priority.
     * Prompt is being displayed if, first, it's "never show" flag is not set, second, and
     * if its associated counter exceeds zero
     */
    @JvmStatic
    fun showPeriodicPrompt(context: Context, vararg priorityOrder: Type) {
        // Argument order is the priority: showPeriodicPrompt(ctx, RATE_APP, SUBSCRIBE) checks
        // rating first and tries subscribe only if rating is not due.
        for (prompt in priorityOrder) {
            if (shouldShowPrompt(context, prompt)) {
                showPrompt(context, prompt)
                // break limits each call to one dialog even when several types are due.
                break
            }
        }
    }

    private fun showAppRatingDialog(context: Context) {
        val dialog = AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rate_app_title))
                .setMessage(context.getString(R.string.rate_app_message))
                .setPositiveButton(context.getString(R.string.rate_app_button_rate)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The never-show flag is set before startActivity, so it holds even if
                    // launching the store view fails.
                    forgetPrompt(context, Type.RATE_APP)
                    // App.isAmazonDevice() picks the store link scheme; both links name the same
                    // package.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                            if (App.isAmazonDevice()) "amzn://apps/android?p=com.zenvoria.android.main"
                            else "https://play.google.com/store/apps/details?id=com.zenvoria.android.main"
                    )))
                }
                .setNegativeButton(context.getString(R.string.rate_app_button_later)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .setNeutralButton(context.getString(R.string.rate_app_button_no_thanks)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // No thanks sets the flag just as Rate does, while Later only dismisses and
                    // leaves the counter free to bring the dialog back.
                    forgetPrompt(context, Type.RATE_APP)
                }
                .create()
        Utils.logger(this).d("Showing appRatingDialog from context $context")
        dialog.show()
    }

    /**
     * Not cancelable, so back and outside taps do not close it, and each normal close goes through
     * one of the two button callbacks.
     */
    @JvmStatic
    fun showSubscriptionExpiredDialog(context: Context, onSuccess: () -> Unit, onDismiss: () -> Unit) {
        val dialog = AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.error_title_starting_homework))
                .setMessage(context.getString(R.string.error_subscription))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.action_subscribe_now)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The callback runs after dismiss, so anything it opens is not covered by this
                    // dialog.
                    onSuccess.invoke()
                }
                .setNegativeButton(context.getString(R.string.action_dismiss)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    onDismiss.invoke()
                }
                .create()
        Utils.logger(this).d("Showing subscription expired dialog from context $context")
        dialog.show()
    }

    private fun showSubscribeDialog(context: Context) {
        // Without a subject there is no token for the subscription link, so nothing is shown.
        val subject = UserStore.instance.subject
        subject ?: run {
            Utils.logger(this).e("Can't display Subscribtion dialog: subject is null")
            return
        }
        // toBlocking().first() waits on the calling thread for the subject's first emission, and
        // the cast expects the token to be a String.
        val token = subject.map { it.token }.toBlocking().first() as String

        val dialog = AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.subscribe_title))
                .setMessage(context.getString(R.string.rsubscribe_message))
                .setPositiveButton(context.getString(R.string.action_subscribe_now)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // Uses the token read when the dialog was built, even if the subject changes
                    // while the dialog is open.
                    showSubscriptionWebPage(token, context)
                }
                .setNegativeButton(context.getString(R.string.subscribe_later)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .create()
        Utils.logger(this).d("Showing subscribe dialog from context $context")
        dialog.show()
        // Runs right after show, so the subscribe prompt is not offered again whichever button is
        // pressed.
        forgetPrompt(context, Type.SUBSCRIBE)
    }

    private fun showSubscriptionWebPage(token: String, context: Context) {
        // Starts from the portal URL stored through SharedPrefHelper and appends source=android
        // and the token; appendQueryParameter encodes the token value.
        val uri = Uri.parse(SharedPrefHelper.getUrlPortalSubscribe(context)).buildUpon()
                .appendQueryParameter("source", "android")
                .appendQueryParameter("token", token)
                .build()

        val intent = Intent(Intent.ACTION_VIEW, uri)

        DashboardScreen.waitForSubscription()
        Utils.maybeStartActivity(context, intent)
    }
}
