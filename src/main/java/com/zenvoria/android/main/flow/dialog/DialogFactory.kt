package com.zenvoria.android.main.flow.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

/** Builds the dialog that shows a dialog key over the current screen. */
interface DialogFactory<K> {
    fun dialog(container: ViewGroup, incoming: Context, key: K): Dialog
}
