/*
 * Callbacks a password screen implements: it receives the rules or null, then either a success
 * message or an error wrapper.
 */
package com.zenvoria.android.homescreen.password

import com.zenvoria.android.main.data.network.values.ServiceSimple

interface ResetPasswordMVP {
    interface View {
        fun showPasswordRequirements(passwordRequirementObject: PasswordRequirementObject?)
        fun changePasswordSuccess(successMessage: String)
        fun changePasswordError(errorWrapper: ServiceSimple?)
    }
}
