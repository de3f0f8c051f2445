/*
 * Reactive wrappers over the default shared preferences, created on first use from the App
 * context.
 */
package com.zenvoria.android.main.app

import android.preference.PreferenceManager
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences

object CtPreferences {
    @JvmStatic
    val instance: RxSharedPreferences by lazy {
        RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(App.getInstance()))
    }

    /**
     * Reads false until a value is written.
     */
    @JvmStatic
    fun hasSeenWelcome(): Preference<Boolean> = instance.getBoolean("HasSeenWelcome", false)

    /**
     * No default is given for this key.
     */
    @JvmStatic
    fun resourceBundleVersion(): Preference<String> = instance.getString("ResourceBundleVersion")
}
