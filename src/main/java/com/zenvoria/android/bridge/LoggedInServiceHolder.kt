package com.zenvoria.android.bridge

import com.zenvoria.android.main.features.user.loggedin.LoggedInService

/** The logged-in service for code outside its Flow subtree: the one set up and not yet torn down. */
object LoggedInServiceHolder {
    private var loggedIn: LoggedInService? = null

    fun setLoggedIn(service: LoggedInService?) {
        loggedIn = service
    }

    fun getLoggedIn() = loggedIn
}
