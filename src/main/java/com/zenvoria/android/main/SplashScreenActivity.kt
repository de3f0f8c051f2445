package com.zenvoria.android.main

import android.app.Activity
import android.os.Bundle

import com.google.firebase.messaging.FirebaseMessaging
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.features.login.LoginController

import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.util.SharedPrefHelper

/**
 * The launcher: takes a login token handed over by the other edition, then hands over to the Flow
 * host, whose history starts at the splash screen.
 */
class SplashScreenActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFirebase()
        intent.getStringExtra("token")?.let { LoginController.instance.token(it, this) }
        startActivity(PatientSignUpActivity.createIntent(this))
        finish()
    }

    companion object {
        const val patientPackageName = "com.zenvoria.android.main"
        const val clinicianPackageName = "com.zenvoria.android.main.clinician"

        /** Stores this device's push token, which login registers with the server. */
        @JvmStatic
        fun initFirebase() {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { SharedPrefHelper.setFirebaseToken(App.getInstance(), it) }
        }
    }
}
