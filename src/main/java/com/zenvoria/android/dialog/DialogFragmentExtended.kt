package com.zenvoria.android.dialog

import androidx.fragment.app.DialogFragment

/** Base of the app's dialog fragments. */
open class DialogFragmentExtended : DialogFragment()
