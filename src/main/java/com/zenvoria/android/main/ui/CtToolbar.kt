package com.zenvoria.android.main.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/** The app's toolbar. */
class CtToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs)
