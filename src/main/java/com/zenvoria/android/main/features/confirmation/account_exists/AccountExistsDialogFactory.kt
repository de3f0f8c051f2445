/*
 * Builds the confirmation dialog shown when an account already exists, during patient sign-up. It
 * takes the confirmation callback from the key or from the sign-up activity's nonConfig map, then
 * stores it in that map for as long as the dialog lives. The Start button reports true. The Cancel
 * button and back or outside touches all go through the cancel listener, which reports false. Any
 * dismissal removes the stored callback.
 */
package com.zenvoria.android.main.features.confirmation.account_exists

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.confirmation.ConfirmationCallback
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.main.flow.dialog.DialogFactory

class AccountExistsDialogFactory : DialogFactory<AccountExistsKey> {
    override fun dialog(container: ViewGroup, incoming: Context, key: AccountExistsKey): Dialog {
        // Every usage of this dialog must be in the context of a sign up activity.
        val sac = incoming.getSystemService("PatientSignUpActivity") as PatientSignUpActivity

        // If there is no callback in the key, look for one in the scoped state.
        if (key.callback == null) {
            // Falls back to a callback left in nonConfig by an earlier call. A missing entry casts
            // to null, but an entry of another type throws ClassCastException.
            key.callback = sac.nonConfig["CONFIRMATION"] as ConfirmationCallback?
        }
        if (key.callback == null) {
            // Failing here means the button and cancel handlers below can use !! on the callback
            // without risk of a null.
            throw IllegalStateException("$key must have a callback")
        } else {
            // Save the callback in the scoped state.
            sac.nonConfig["CONFIRMATION"] = key.callback
        }

        // The padding is applied only above and below the title.
        val padding = incoming.resources.getDimension(R.dimen.horizontal_margin).toInt()

        val titleText = TextView(incoming)
        titleText.setTextColor(Color.BLACK)
        titleText.gravity = Gravity.CENTER_HORIZONTAL
        titleText.setPadding(0, padding, 0, padding)
        titleText.text = incoming.getString(R.string.account_exists_title)
        // getDimension returns pixels, so the size is set in PX units to avoid scaling it a second
        // time.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, incoming.resources.getDimension(R.dimen.text_size_title))

        val bodyText = TextView(incoming)
        bodyText.setTextColor(Color.BLACK)
        bodyText.gravity = Gravity.CENTER_HORIZONTAL
        bodyText.text = incoming.getString(R.string.account_exists_body)
        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, incoming.resources.getDimension(R.dimen.text_size_subhead))

        return AlertDialog.Builder(incoming)
            .setCustomTitle(titleText)
            .setView(bodyText)
            .setPositiveButton(R.string.action_start) { dialog: DialogInterface, _: Int ->
                key.callback!!.confirm(incoming, true)
                // dismiss, not cancel, so the cancel listener does not fire and confirm runs once,
                // with true.
                dialog.dismiss()
            }
            .setNeutralButton(R.string.action_cancel) { dialog: DialogInterface, _: Int ->
                dialog.cancel()
            }
            .setOnCancelListener {
                // Runs for the Cancel button and for back or outside touches, since the dialog is
                // cancelable.
                key.callback!!.confirm(incoming, false)
                it.dismiss()
            }
            .setOnDismissListener {
                // Dispose the callback with the scoped state.
                sac.nonConfig.remove("CONFIRMATION")
            }
            .setCancelable(true)
            .create()
    }
}
