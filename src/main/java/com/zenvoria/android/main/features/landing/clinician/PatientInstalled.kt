/*
 * Tells whether the patient edition is installed: looking up its package throws
 * NameNotFoundException when it is absent, which gives false.
 */
package com.zenvoria.android.main.features.landing.clinician

import android.content.Context
import android.content.pm.PackageManager

import com.zenvoria.android.main.SplashScreenActivity

fun isPatientInstalled(context: Context): Boolean = try {
    context.packageManager.getPackageInfo(SplashScreenActivity.patientPackageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
