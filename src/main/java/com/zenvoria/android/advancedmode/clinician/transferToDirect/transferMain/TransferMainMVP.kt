/*
 * The view callback that TransferMainPresenter calls once removing a patient from care has
 * succeeded.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect.transferMain

interface TransferMainMVP {
    interface View {
        fun showSuccess()
    }
}
