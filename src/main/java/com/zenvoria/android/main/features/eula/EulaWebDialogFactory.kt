/*
 * Builds the full-screen terms-of-use dialog for a Flow dialog key. It inflates the EULA layout
 * through the sign-up activity, wires both buttons to go back in Flow and dismiss, loads the key's
 * HTML body into the web view and sends a screen-view analytics event. A runtime exception while
 * building makes it return a plain new Dialog instead.
 */
package com.zenvoria.android.main.features.eula

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.main.flow.dialog.DialogFactory

import flow.Flow

import kotlin.TypeCastException

class EulaWebDialogFactory : DialogFactory<EulaWebDialogKey> {

    override fun dialog(container: ViewGroup, incoming: Context, key: EulaWebDialogKey): Dialog {

        val analyticsBus = AnalyticsBus.getInstance()

        // The layout is inflated before the try, so an exception from this lookup, cast or
        // inflation is not caught below and reaches the caller.
        val dialogView = (incoming.getSystemService("PatientSignUpActivity") as PatientSignUpActivity)
                .layoutInflater.inflate(R.layout.dialog_eula, null)

        return try {
            val dialog = AlertDialog.Builder(incoming, android.R.style.Theme_NoTitleBar_Fullscreen)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create()

            // Only the WebView cast is nullable, so a missing web view just skips loading. A
            // missing text view or button makes its non-null cast throw, and the catch blocks
            // below handle that.
            val webView = dialogView.findViewById(R.id.fullscreen_web_view) as WebView?
            val webViewInstructions: TextView = dialogView.findViewById(R.id.fullscreen_web_view_instructions) as TextView
            val webViewCloseButton: Button = dialogView.findViewById(R.id.fullscreen_web_view_close_button) as Button
            val webViewDoneButton: Button = dialogView.findViewById(R.id.fullscreen_web_view_done_button) as Button

            webViewInstructions.setText(R.string.signup_terms_and_conditions_title)
            webViewCloseButton.setOnClickListener {
                onDismissButtonClicked(incoming, dialog)
            }
            webViewDoneButton.setOnClickListener {
                onDismissButtonClicked(incoming, dialog)
            }
            // A null or blank body skips loading and leaves the web view empty. The inner let
            // gives the non-null string to loadDataWithBaseURL.
            if (!key.body().isNullOrBlank()) {
                key.body()?.let {
                    webView?.settings?.allowFileAccess = true
                    // With a null base URL, relative links in the HTML resolve against
                    // about:blank.
                    webView?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                }
            }
            // The event is sent only when every step above finished without throwing.
            analyticsBus.send(AnalyticsEvent(AnalyticsEvent.Types.UserViewScreen,
                    AnalyticsEvent.Types.UserViewScreen.Subtypes.TERMS_OF_USE))
            dialog
        } catch (tce: TypeCastException) {
            Utils.logger(this).w("Absorbed TypeCastException described by AN-94 $tce")
            Utils.logger(this).e("EulaWebdialogFactory.dialog() Returning known-bad Dialog object!")
            Dialog(incoming)
        } catch (re: RuntimeException) {
            // Insurance for all the other exceptions that may occur
            Utils.logger(this).w("Absorbed RuntimeException described by AN-94 $re")
            Utils.logger(this).e("EulaWebdialogFactory.dialog() Returning known-bad Dialog object!")
            Dialog(incoming)
        }
    }

    /**
     * Shared by both buttons. It pops the Flow history first and then dismisses the dialog.
     */
    private fun onDismissButtonClicked(incoming: Context, dialog: AlertDialog) {
        val eulaHandler = Flow.get(incoming)
        eulaHandler.goBack()
        dialog.dismiss()
    }
}
