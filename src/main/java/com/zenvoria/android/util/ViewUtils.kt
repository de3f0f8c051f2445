package com.zenvoria.android.util

import android.view.View

/** A view's position on the screen. */
object ViewUtils {
    fun getAbsoluteViewX(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]

    fun getAbsoluteViewY(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
}
