package com.zenvoria.android.main.features.confirmation

import android.content.Context

/** The answer to a confirmation dialog. */
interface ConfirmationCallback {
    fun confirm(context: Context, confirmed: Boolean)
}
