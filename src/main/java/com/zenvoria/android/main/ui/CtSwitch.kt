package com.zenvoria.android.main.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** A switch whose listener gets only the new checked state. */
class CtSwitch(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) = setOnCheckedChangeListener { _, checked -> listener(checked) }
}
