package com.zenvoria.android.main.features.signup.subscription

import android.content.Context
import android.content.pm.PackageManager

fun isPlayStoreInstalled(context: Context): Boolean = try {
    context.packageManager.getPackageInfo("com.android.vending", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
