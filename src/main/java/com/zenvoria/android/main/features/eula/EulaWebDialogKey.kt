package com.zenvoria.android.main.features.eula

import com.zenvoria.android.main.flow.dialog.WithDialogFactory

/** The terms of use in a full-screen dialog; [title] may be null for the default one. */
@WithDialogFactory(EulaWebDialogFactory::class)
data class EulaWebDialogKey(val title: String?, val body: String?) {
    fun body() = body

    companion object {
        @JvmStatic
        fun create(title: String?, body: String?) = EulaWebDialogKey(title, body)
    }
}
