/*
 * Builds the network-check alert around an inflated CheckNetworkScreen. That screen becomes the
 * key's callback for the try-again and settings buttons. Cancelling, by back press or the dismiss
 * button, reports confirm(incoming, false) through the key. A restored connection closes the
 * dialog one second later unless the user opened it.
 */
package com.zenvoria.android.main.features.check_network

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zenvoria.android.main.R
import com.zenvoria.android.main.flow.dialog.DialogFactory
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

/**
 * Factory for AlertDialog with a custom View.
 */
class CheckNetworkDialogFactory : DialogFactory<CheckNetworkKey> {
    /**
     * The container is not used; the dialog is built from the context and key alone.
     */
    override fun dialog(container: ViewGroup, incoming: Context, key: CheckNetworkKey): Dialog {
        return dialog(incoming, key)
    }

    fun dialog(
        incoming: Context,
        key: CheckNetworkKey,
        customTitle: String? = null,
        dismissable: Boolean? = true,
        settings: Boolean? = true
    ): Dialog {
        val dialog = AlertDialog
            .Builder(incoming)
            .setTitle(customTitle ?: incoming.getString(R.string.title_check_network))
            .setNegativeButton(R.string.action_try_again) { _, _ -> Unit }
            .setOnCancelListener {
                key.confirmationCallback?.confirm(
                    incoming, false
                )
            }
            .setCancelable(true)



        // Passing null for dismissable or settings throws at the !!. With false for dismissable,
        // the dialog cannot be cancelled by back press.
        if (dismissable!!) {
            dialog.setPositiveButton(R.string.action_dismiss) { d, _ -> d.cancel() }
        } else if (!dismissable) {
            dialog.setCancelable(false)
        }

        // The lambda reads key.callback when clicked, so it reaches the custom view assigned
        // below.
        if (settings!!) {
            dialog.setNeutralButton(R.string.action_network_settings) { _, _ ->
                key.callback.networkSettings()
            }
        }

        val customView = LayoutInflater.from(incoming)
            .inflate(R.layout.screen_check_network, null) as CheckNetworkScreen
        key.callback = customView

        dialog.setView(customView)

        val dialogRef = dialog.create()
        // Replacing the button's click listener after showing skips AlertDialog's own handling, so
        // Try again calls tryAgain and the dialog stays open.
        dialogRef.setOnShowListener {
            (dialogRef.getButton(DialogInterface.BUTTON_NEGATIVE)).setOnClickListener {
                key.callback.tryAgain()
            }
        }

        // Only the first restored-connection signal counts, because take(1) runs before the
        // filter. When openedByUser is true, the dialog is never closed automatically.
        customView.connectionRestored
            .delay(1, TimeUnit.SECONDS)
            .take(1)
            .filter { !key.openedByUser }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A null window token means the view is detached, so the dialog is not showing and
                // is left alone.
                if (customView.windowToken != null) {
                    dialogRef.cancel()
                }
            }

        return dialogRef
    }
}
