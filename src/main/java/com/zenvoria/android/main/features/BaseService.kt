package com.zenvoria.android.main.features

import com.zenvoria.android.main.flow.service.DaggerService

import flow.Services

/** The service every root screen carries; Flow binds it as "BaseService". */
class BaseService : DaggerService {
    override fun setup(services: Services.Binder) {}

    override fun teardown() {}
}
