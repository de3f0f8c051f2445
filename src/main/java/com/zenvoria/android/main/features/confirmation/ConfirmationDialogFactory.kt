/*
 * Builds the confirmation dialog; each way of closing it, whether accept, decline or cancel,
 * reports to the key's callback if one is set.
 */
package com.zenvoria.android.main.features.confirmation

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zenvoria.android.main.flow.dialog.DialogFactory

/** Shows a [ConfirmationKey]: accept reports true; decline and cancel report false. */
class ConfirmationDialogFactory : DialogFactory<ConfirmationKey> {
    override fun dialog(container: ViewGroup, incoming: Context, key: ConfirmationKey): Dialog = dialog(incoming, key)

    /**
     * With message "Delete?" and extra text "Cannot undo", the body shows both separated by an
     * empty line. A null part is skipped, and with both null the body is empty.
     */
    fun dialog(incoming: Context, key: ConfirmationKey): Dialog = AlertDialog.Builder(incoming)
        .setTitle(key.title)
        .setMessage(listOfNotNull(key.message, key.extraText).joinToString("\n\n"))
        .setCancelable(key.cancelable)
        .setPositiveButton(key.acceptText) { _, _ -> key.callback?.confirm(incoming, true) }
        .setNegativeButton(key.declineText) { _, _ -> key.callback?.confirm(incoming, false) }
        .setOnCancelListener { key.callback?.confirm(incoming, false) }
        .create()
}
