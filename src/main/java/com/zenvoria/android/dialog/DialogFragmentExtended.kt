package com.zenvoria.android.dialog

import androidx.fragment.app.DialogFragment

<<<<<<< HEAD
/** Base of the app's dialog fragments; subclasses override the show methods. */
=======
/** Base of the app's dialog fragments. */
>>>>>>> help
open class DialogFragmentExtended : DialogFragment()
