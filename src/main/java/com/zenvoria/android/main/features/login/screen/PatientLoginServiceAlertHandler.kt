/*
 * Turns a service Alert received during patient login into a dialog shown over the topmost main
 * screen of the PatientLoginScreen's Flow history.
 */
package com.zenvoria.android.main.features.login.screen

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.AndroidResources
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.values.Alert
import com.zenvoria.android.main.features.alert.AlertKey
import com.zenvoria.android.main.flow.DialogScreen
import flow.Flow

internal class PatientLoginServiceAlertHandler(private val screen: PatientLoginScreen) : (Alert) -> Unit {

    override operator fun invoke(alert: Alert) {
        val dismiss = AndroidResources.getString(R.string.action_dismiss)

        val flow = Flow.get(screen.context)
        // topMain picks the history key the dialog sits over, and flow.set navigates to a
        // DialogScreen wrapping it.
        val key = Utils.topMain(flow.history)

        // The title is required, since !! throws on null; a null button text falls back to the
        // localized dismiss string.
        flow.set(DialogScreen(key, AlertKey.create(alert.title!!, alert.message, alert.button ?: dismiss, true)))
    }
}
