package com.zenvoria.android.dialog

import androidx.fragment.app.DialogFragment

open class DialogFragmentExtended : DialogFragment()
