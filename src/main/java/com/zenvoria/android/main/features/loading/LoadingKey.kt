package com.zenvoria.android.main.features.loading

import com.zenvoria.android.main.flow.dialog.WithDialogFactory

/** A loading indicator over the current screen, with an optional message and title. */
@WithDialogFactory(LoadingDialogFactory::class)
data class LoadingKey(val message: String?, val title: String?) {
    companion object {
        @JvmStatic
        fun create(message: String?, title: String?) = LoadingKey(message, title)
    }
}
