/*
 * Builds the platform alert dialog for an AlertKey from the key's title, message, button text and
 * cancelable flag.
 */
package com.zenvoria.android.main.features.alert

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.zenvoria.android.main.flow.dialog.DialogFactory

import flow.Flow

/** Closing the alert pops its key from the history. */
class AlertDialogFactory : DialogFactory<AlertKey> {
    /**
     * The button cancels rather than dismisses, so it also runs the cancel listener that goes back
     * in the Flow history.
     */
    override fun dialog(container: ViewGroup, incoming: Context, key: AlertKey): Dialog =
        AlertDialog.Builder(incoming)
            .setTitle(key.title)
            .setMessage(key.message)
            .setNegativeButton(key.cancelString) { di, _ -> di.cancel() }
            .setOnCancelListener { Flow.get(incoming).goBack() }
            .setCancelable(key.cancelable)
            .create()
}
