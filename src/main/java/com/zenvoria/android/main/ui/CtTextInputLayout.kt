package com.zenvoria.android.main.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** The app's text input layout; it shows an input error. */
class CtTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs), Errorable
