package com.zenvoria.android.main.flow.service

import flow.Services

/** A service bound to a key: set up when the key enters the history, torn down when it leaves. */
interface DaggerService {
    fun setup(services: Services.Binder)
    fun teardown()
}
