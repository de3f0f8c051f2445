/*
 * Shows an alert with a title, an optional message and one button labelled with R.string.ok that
 * runs an optional callback. getInstance is the only code that sets the private fields, and
 * onCreateDialog reads them when it builds the AlertDialog. Both show overloads log the tag and
 * title and then pass the call to the superclass.
 */
package com.zenvoria.android.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils

/**
 * Singular non-dangerous button to finish the conversation.
 *
 * "Okay!"
 */

class SingleButtonDialog : DialogFragmentExtended() {
  private var title = ""
  private var message: String? = null
  private var positiveAction: (() -> Unit)? = null
  private var canBeCancelled = true

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The single button sits in the negative slot but runs positiveAction; when no action was
    // given, a press only closes the dialog.
    val alertDialog = AlertDialog.Builder(context!!)
      .setTitle(title)
      .setMessage(message)
      .setCancelable(canBeCancelled)
      .setNegativeButton(R.string.ok) { _: DialogInterface, _: Int ->
        positiveAction?.let { it() }
      }
      .create()

    return alertDialog
  }

  override fun onStop() {
    super.onStop()
    // The dialog closes whenever the fragment stops, so it never stays up across a trip to the
    // background.
    dismissAllowingStateLoss()
  }

  override fun show(manager: FragmentManager, tag: String?) {
    Utils.logger(this).d("showing confirmation dialog from manager, tag=$tag, title=$title")
    super.show(manager, tag)
  }

  override fun show(
    transaction: FragmentTransaction,
    tag: String?,
  ): Int {
    Utils.logger(this).d("showing confirmation dialog from" +
                           " transaction, tag=$tag, title=$title")
    return super.show(transaction, tag)
  }

  companion object {
    fun getInstance(
      title: String,
      message: String? = null,
      cancelable: Boolean = true,
      positiveAction: (() -> Unit)? = null,
    ): SingleButtonDialog {
      // Fields are assigned right after construction, so getInstance has to be used before show
      // for the title and message to appear.
      val frag = SingleButtonDialog()
      frag.title = title
      frag.message = message
      frag.canBeCancelled = cancelable
      frag.positiveAction = positiveAction

      return frag
    }
  }
}
