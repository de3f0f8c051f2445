package com.zenvoria.android.main.features.login

import android.content.Context
import android.content.Intent

import com.zenvoria.android.main.app.Utils

/** The signed-in user's first screen: the clinician's advanced mode or the patient's home, in a new task. */
fun homeIntent(context: Context): Intent = Intent().setClassName(context,
    if (Utils.isClinicianApp()) "com.zenvoria.android.advancedmode.AdvancedModeActivity" else "com.zenvoria.android.homescreen.PatientHomeActivity")
    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
