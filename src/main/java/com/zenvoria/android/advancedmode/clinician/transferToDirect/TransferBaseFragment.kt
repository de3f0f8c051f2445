package com.zenvoria.android.advancedmode.clinician.transferToDirect

import androidx.fragment.app.Fragment

/** A step of the transfer to a direct account; the host activity moves between the steps. */
abstract class TransferBaseFragment : Fragment() {
    abstract fun getFragmentTag(): String

    fun getTransferNavigation(): TransferNavigation? = activity as? TransferNavigation

    interface TransferNavigation {
        fun showEmailSetup()
        fun showChangePassword(isFamily: Boolean, email: String? = null)
    }
}
