package com.zenvoria.android.main

import android.app.Activity
import android.os.Bundle

import com.zenvoria.android.main.flow.activity.PatientSignUpActivity

/** The launcher: hands over to the Flow host, whose history starts at the splash screen. */
class SplashScreenActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(PatientSignUpActivity.createIntent(this))
        finish()
    }

    companion object {
        const val patientPackageName = "com.zenvoria.android.main"
        const val clinicianPackageName = "com.zenvoria.android.main.clinician"
    }
}
