/*
 * Flow key for the landing screen: it inflates screen_landing, asks Dagger for BaseService and, as
 * a TreeKey, sits under BaseKey, sharing the services Flow sets up for that parent.
 */
package com.zenvoria.android.main.features.landing

import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.BaseKey
import com.zenvoria.android.main.features.BaseService
import com.zenvoria.android.main.flow.layout.WithLayout
import com.zenvoria.android.main.flow.service.WithDaggerService
import com.zenvoria.android.main.flow.service.WithDaggerServices

import flow.ClassKey
import flow.TreeKey

/** The patient edition's landing screen. */
@WithLayout(R.layout.screen_landing)
@WithDaggerServices(services = [WithDaggerService(BaseService::class)])
class LandingKey : ClassKey(), TreeKey {
    override fun getParentKey(): Any = BaseKey.create()
}
