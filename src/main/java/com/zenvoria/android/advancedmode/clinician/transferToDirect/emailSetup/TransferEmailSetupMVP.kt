/*
 * Screen callbacks for the result of checking the new account's e-mail.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect.emailSetup

interface TransferEmailSetupMVP {
    interface View {
        fun showEmailError(error: String)
        fun showEmailCheckSuccess(email: String)
    }
}
