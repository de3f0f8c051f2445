/*
 * Gives static access to app resources and services through the App singleton, for code without a
 * Context; each call needs App.onCreate to have run.
 */
package com.zenvoria.android.main.app

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.amazon.device.messaging.ADM
import java.io.File

class AndroidResources {
    companion object {
        private val app get() = App.getInstance()

        @JvmStatic fun getString(@StringRes id: Int): String = app.getString(id)
        @JvmStatic fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(app, id)
        @JvmStatic fun filesDir(): File = app.filesDir
        @JvmStatic fun getSystemService(name: String): Any? = app.getSystemService(name)
        @JvmStatic fun areNotificationsEnabled() = NotificationManagerCompat.from(app).areNotificationsEnabled()
        /**
         * Builds a new ADM object on every call.
         */
        @JvmStatic fun getADM() = ADM(app)
        /**
         * Tablet UI starts at 600 dp smallest width: a 600 dp tablet gets true, a 411 dp phone
         * false.
         */
        @JvmStatic fun showTabletUi() = app.resources.configuration.smallestScreenWidthDp >= 600
    }
}
