package com.zenvoria.android.main.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view; it can hold an input error. */
class CtTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), Errorable
