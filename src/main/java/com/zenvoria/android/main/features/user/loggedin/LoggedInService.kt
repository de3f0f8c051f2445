package com.zenvoria.android.main.features.user.loggedin

import com.zenvoria.android.bridge.LoggedInServiceHolder
import com.zenvoria.android.main.flow.service.DaggerService

import flow.Services

/** The service of a LoggedInKey; the screens under it find it as "LoggedInService". */
class LoggedInService : DaggerService {
    override fun setup(services: Services.Binder) = LoggedInServiceHolder.setLoggedIn(this)

    override fun teardown() = LoggedInServiceHolder.setLoggedIn(null)
}
