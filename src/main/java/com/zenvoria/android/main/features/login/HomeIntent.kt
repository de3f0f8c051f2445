package com.zenvoria.android.main.features.login

import android.content.Context
import android.content.Intent

import com.zenvoria.android.advancedmode.AdvancedModeActivity
import com.zenvoria.android.homescreen.NavigationContext
import com.zenvoria.android.homescreen.PatientHomeActivity
import com.zenvoria.android.main.app.Utils

/** The signed-in user's first screen: the clinician's advanced mode or the patient's home, in a new task. */
fun homeIntent(context: Context): Intent =
    (if (Utils.isClinicianApp()) AdvancedModeActivity.getIntent(context) else PatientHomeActivity.createIntent(context, NavigationContext.LOGGED_IN))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
