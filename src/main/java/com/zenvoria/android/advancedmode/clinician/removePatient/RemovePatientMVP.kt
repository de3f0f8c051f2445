/*
 * Screen callbacks for a client removal: loading, then a success or an error message.
 */
package com.zenvoria.android.advancedmode.clinician.removePatient

interface RemovePatientMVP {
    interface View {
        fun loadingScreen()
        fun showSuccess(message: String)
        fun showError(message: String)
    }
}
