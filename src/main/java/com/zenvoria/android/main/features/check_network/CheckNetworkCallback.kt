package com.zenvoria.android.main.features.check_network

/** The network check dialog's buttons. */
interface CheckNetworkCallback {
    fun networkSettings()
    fun tryAgain()
}
