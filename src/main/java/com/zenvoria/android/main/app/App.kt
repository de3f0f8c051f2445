/*
 * Sets the process-wide App instance and the analytics, preference and user helpers when the
 * process starts, before any activity runs. It then registers activity callbacks that build the
 * Amazon in-app purchase listener from the first created activity and hand it each resumed
 * activity. The companion holds these as statics, and getInstance and getAmzPurchaseListener work
 * only after onCreate has set them.
 */
package com.zenvoria.android.main.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Build

import com.amazon.device.iap.PurchasingService
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvoria.android.main.features.signup.subscription.AmzInAppPurchaseImpl
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.util.AppsFlyerSdkHelper
import com.zenvoria.android.util.FirebaseAnalyticsHelper

/**
 * The Application: holds the process-wide singletons and initialises the helpers that need the
 * application context before any screen runs.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, because the helpers below and AndroidResources reach the app through
        // getInstance.
        instance = this
        appsFlyerLib = AppsFlyerLib.getInstance()
        fireBaseAnalytics = FirebaseAnalytics.getInstance(this)
        AppsFlyerSdkHelper.initApplicationContext(this)
        FirebaseAnalyticsHelper.initApplicationContext(this)
        SharedPrefsHelperProvider.initApplicationContext(this)
        // Runs after the shared-preference helper has been given its context.
        UserController.instance.init()
        // INIT-LIST
        // The billing listener needs an activity: made with the first one, then kept on the resumed one.
        amzPurchaseListener = null
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                // Only the first created activity builds the listener and registers it with the
                // purchasing service; later activities reuse it.
                if (amzPurchaseListener == null) amzPurchaseListener = AmzInAppPurchaseImpl(activity, UserEntity.instance)
                    .also { PurchasingService.registerListener(this@App, it) }
            }
            // Relies on onActivityCreated having already run for this activity, so the listener is
            // set before the non-null assertion in getAmzPurchaseListener.
            override fun onActivityResumed(activity: Activity) = getAmzPurchaseListener().setActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        lateinit var appsFlyerLib: AppsFlyerLib

        /**
         * Null until onCreate runs.
         */
        @JvmStatic
        var fireBaseAnalytics: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(): App = instance

        private var amzPurchaseListener: AmzInAppPurchaseImpl? = null

        /**
         * Throws if called before any activity has been created.
         */
        @JvmStatic
        fun getAmzPurchaseListener(): AmzInAppPurchaseImpl = amzPurchaseListener!!

        /** Kindle (Fire OS) devices report Amazon as their manufacturer. */
        @JvmStatic
        fun isAmazonDevice(): Boolean = "Amazon".equals(Build.MANUFACTURER, ignoreCase = true)
    }
}
