package com.zenvoria.android.main.app

import android.app.Application
import android.os.Build

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvoria.android.util.AppsFlyerSdkHelper
import com.zenvoria.android.util.FirebaseAnalyticsHelper

/**
 * The Application: holds the process-wide singletons and initialises the helpers that need the
 * application context before any screen runs.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appsFlyerLib = AppsFlyerLib.getInstance()
        fireBaseAnalytics = FirebaseAnalytics.getInstance(this)
        AppsFlyerSdkHelper.initApplicationContext(this)
        FirebaseAnalyticsHelper.initApplicationContext(this)
        // INIT-LIST
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        lateinit var appsFlyerLib: AppsFlyerLib

        @JvmStatic
        var fireBaseAnalytics: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(): App = instance

        /** Kindle (Fire OS) devices report Amazon as their manufacturer. */
        @JvmStatic
        fun isAmazonDevice(): Boolean = "Amazon".equals(Build.MANUFACTURER, ignoreCase = true)
    }
}
