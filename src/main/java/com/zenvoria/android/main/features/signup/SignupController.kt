package com.zenvoria.android.main.features.signup

import android.content.Context

import com.zenvoria.android.main.features.signup.account.AccountKey
import com.zenvoria.android.main.features.signup.clinician.ClinicianInfoKey
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.signup.v3.api.Account

import flow.Flow

/** Starts the sign-up wizard and talks to the sign-up API for its pages. */
class SignupController {

    /** Opens the first page of the wizard of [type]. */
    fun begin(context: Context, type: Account.Type) {
        val signup = SignupKey.create(null, type, null)
        Flow.get(context).set(DialogScreen(if (signup.isClinicianSignup) ClinicianInfoKey.create(signup) else AccountKey.create(signup, null)))
    }
}
