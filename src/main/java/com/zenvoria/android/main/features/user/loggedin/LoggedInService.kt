package com.zenvoria.android.main.features.user.loggedin

import com.zenvoria.android.bridge.HomeworkShim
import com.zenvoria.android.main.flow.service.DaggerService

import flow.Services

/** The service of a LoggedInKey; the screens under it find it as "LoggedInService". */
class LoggedInService : DaggerService {
    override fun setup(services: Services.Binder) = HomeworkShim.setLoggedIn(this)

    override fun teardown() = HomeworkShim.setLoggedIn(null)
}
