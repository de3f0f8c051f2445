/*
 * Flow key for the dashboard screen, a child of a LoggedInKey, that names its layout and its
 * DashboardService. The service field starts null and can change; DashboardController answers each
 * Load with whatever it holds at that moment.
 */
package com.zenvoria.android.main.features.dashboard

import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.network.values.ServiceDashboard
import com.zenvoria.android.main.features.user.loggedin.LoggedInKey
import com.zenvoria.android.main.flow.layout.WithLayout
import com.zenvoria.android.main.flow.service.WithDaggerService
import com.zenvoria.android.main.flow.service.WithDaggerServices

import flow.ClassKey
import flow.TreeKey

/** The legacy dashboard of a logged-in user; [service] keeps the latest dashboard. */
@WithLayout(R.layout.screen_dashboard)
@WithDaggerServices(services = [WithDaggerService(DashboardService::class)])
class DashboardKey(val parent: LoggedInKey) : ClassKey(), TreeKey {
    var service: ServiceDashboard? = null

    override fun getParentKey(): Any = parent
}
