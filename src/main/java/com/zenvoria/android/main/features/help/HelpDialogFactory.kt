/*
 * Logs a debug line, then builds and shows a help dialog with a title, the help layout and one
 * dismiss button.
 */
package com.zenvoria.android.main.features.help

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils

class HelpDialogFactory {

  fun showHelpDialog(context: Context) {
    Utils.logger(this).d("showing help dialog")

    AlertDialog.Builder(context)
        .setTitle(R.string.title_help)
        .setView(R.layout.help_screen)
        .setNeutralButton(R.string.action_dismiss, null)
        .show()
  }
}
