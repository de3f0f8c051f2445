/*
 * Flow key for the screen shown when an account belongs to the other edition; it carries the
 * server's mismatch data and sits under BaseKey.
 */
package com.zenvoria.android.main.features.login.mismatchAccount

import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.BaseKey
import com.zenvoria.android.main.flow.layout.WithLayout

import flow.ClassKey
import flow.TreeKey

@WithLayout(R.layout.signup_mismatch_account_screen)
class PatientAndClinicianMismatchKey(val accountMismatchErrorData: AccountMismatchErrorData) : ClassKey(), TreeKey {
    override fun getParentKey(): Any = BaseKey.create()
}
