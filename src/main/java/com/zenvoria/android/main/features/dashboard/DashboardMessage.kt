/*
 * Inputs for the dashboard: a request to load a given type, a fetched dashboard that may be null,
 * or a fetch failure.
 */
package com.zenvoria.android.main.features.dashboard

import com.zenvoria.android.main.data.network.values.DashboardType
import com.zenvoria.android.main.data.network.values.ServiceDashboard

sealed class DashboardMessage {
    data class Load(val type: DashboardType) : DashboardMessage()

    data class Update(val dashboard: ServiceDashboard?) : DashboardMessage()

    data class FetchError(val exception: Throwable) : DashboardMessage()
}
