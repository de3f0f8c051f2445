package com.zenvoria.android.dialog

import androidx.fragment.app.DialogFragment

/** Base of the app's dialog fragments; subclasses override the show methods. */
open class DialogFragmentExtended : DialogFragment()
