/*
 * Builds the dialog for a LoadingKey: a CtLoadingView with the key's message below it, titled with
 * the key's title.
 */
package com.zenvoria.android.main.features.loading

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.zenvoria.android.main.flow.dialog.DialogFactory
import com.zenvoria.android.main.ui.CtLoadingView

/** The loading indicator; it can't be cancelled, its caller removes it. */
class LoadingDialogFactory : DialogFactory<LoadingKey> {
    override fun dialog(container: ViewGroup, incoming: Context, key: LoadingKey): Dialog {
        val body = LinearLayout(incoming)
        body.orientation = LinearLayout.VERTICAL
        body.addView(CtLoadingView(incoming))
        // A null message adds no text view, leaving the CtLoadingView alone in the body.
        key.message?.let { body.addView(TextView(incoming).apply { text = it }) }
        // setCancelable(false) keeps the back key and outside taps from closing it.
        return AlertDialog.Builder(incoming).setTitle(key.title).setView(body).setCancelable(false).create()
    }
}
