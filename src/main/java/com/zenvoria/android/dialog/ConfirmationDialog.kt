/*
 * Builds a yes/no confirmation as an AppCompat AlertDialog. Its title, message, cancelable flag
 * and two actions are set on fields by getInstance, not passed through arguments. onCreateDialog
 * reads those fields, and both show overrides log the tag and title before delegating. The dialog
 * closes itself whenever the fragment stops.
 */
package com.zenvoria.android.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils

class ConfirmationDialog: DialogFragmentExtended() {
    private var title: String = ""
    private var message: String? = null
    private var canBeCancelled = true
    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if it is called while the fragment is not attached to a context.
        val context = getContext()!!
        // "No" goes on the neutral button rather than the negative one. A button whose action is
        // null still closes the dialog, since AlertDialog buttons dismiss it by default.
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(canBeCancelled)
            .setPositiveButton(R.string.yes) {_, _ -> positiveAction?.invoke() }
            .setNeutralButton(R.string.no) { _, _ -> negativeAction?.invoke() }
            .create()
    }

    override fun onStop() {
        super.onStop()
        // Allowing state loss lets the dismiss go ahead even when onStop comes after instance
        // state has been saved.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        Utils.logger(this).d("showing confirmation dialog from manager, tag=$tag, title=$title")
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        Utils.logger(this).d("showing confirmation dialog from transaction, tag=$tag, title=$title")
        return super.show(transaction, tag)
    }

    companion object {
        /**
         * Only title is required. The rest default to no message, cancelable, and no actions, and
         * every value is kept only in the new instance's fields.
         */
        fun getInstance(title: String,
                        message: String? = null,
                        cancelable:Boolean = true,
                        positiveAction: (() -> Unit)? = null,
                        negativeAction: (() -> Unit)? = null
        ): ConfirmationDialog {
            val dlg = ConfirmationDialog()
            dlg.title = title
            dlg.message = message
            dlg.canBeCancelled = cancelable
            dlg.positiveAction = positiveAction
            dlg.negativeAction = negativeAction
            return dlg
        }
    }
}
