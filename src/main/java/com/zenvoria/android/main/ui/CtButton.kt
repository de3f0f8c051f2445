package com.zenvoria.android.main.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

/** The app's button. */
open class CtButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
