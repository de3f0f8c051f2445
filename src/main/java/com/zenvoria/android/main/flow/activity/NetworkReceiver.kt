/*
 * Broadcast receiver that checks the active network on each broadcast it gets. It only logs when a
 * network exists and shows a no-connection dialog when none does.
 */
package com.zenvoria.android.main.flow.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.features.check_network.CheckNetworkDialogFactory
import com.zenvoria.android.main.features.check_network.CheckNetworkKey

class NetworkReceiver : BroadcastReceiver() {
    /**
     * Passed to the no-connection dialog.
     */
    var useSettings: Boolean = true
    /**
     * Passed to the no-connection dialog.
     */
    var useDismissable: Boolean = true


    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // Any non-Wi-Fi network, such as Ethernet, falls to the second branch and is logged as
        // mobile data.
        if (activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
            logger(this).d("NetworkReceiver: Detected Wifi")
        } else if (activeNetwork != null) {
            logger(this).d("NetworkReceiver: Detected Mobile Data")
        } else {
            logger(this).w("NetworkReceiver detected no connection! Showing dlg")
            // Flags are passed dismissable first, then settings. dialog!! throws if the factory
            // returns null.
            val dialog = CheckNetworkDialogFactory().dialog(context, CheckNetworkKey.create(), "Network Connection Status", useDismissable, useSettings)
            dialog!!.show()
        }
    }
}
