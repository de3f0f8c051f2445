/*
 * Answers the app version prompt: accepting opens the store link from the global app data, and
 * declining a forced upgrade finishes the activity and those below it with the same affinity.
 */
package com.zenvoria.android.main.features.app_version

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.features.confirmation.ConfirmationCallback

/** Install opens the store; closing a required update closes the app. */
class AppVersionCallback : ConfirmationCallback {
    override fun confirm(context: Context, confirmed: Boolean) {
        val storeURL = GlobalAppData.instance.appData?.storeURL
        // Accepting while no store link is loaded does nothing; the decline branch needs the
        // context to be an Activity.
        if (confirmed && storeURL != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeURL)))
        else if (!confirmed && AppVersionScreen.forceUpgrade) (context as Activity).finishAffinity()
    }
}
