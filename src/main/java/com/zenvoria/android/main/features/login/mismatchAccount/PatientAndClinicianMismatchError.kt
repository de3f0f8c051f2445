/*
 * An exception carrying the mismatch data; its message is the data's message.
 */
package com.zenvoria.android.main.features.login.mismatchAccount

class PatientAndClinicianMismatchError(val accountMismatchErrorData: AccountMismatchErrorData) :
    RuntimeException(accountMismatchErrorData.message)
