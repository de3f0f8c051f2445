/*
 * Stored dashboard row for a patient, with its type and time; the adapters convert the type to
 * text and the dashboard to bytes for the database columns.
 */
package com.zenvoria.android.main.features.dashboard

import app.cash.sqldelight.ColumnAdapter
import com.zenvoria.android.main.data.network.values.DashboardType
import com.zenvoria.android.main.data.network.values.ServiceDashboard

data class Dashboards(
  val id: Long,
  val patientId: Long,
  val type: DashboardType,
  val timestamp: Long,
  val blob: ServiceDashboard?
) {
  class Adapter(
    val typeAdapter: ColumnAdapter<DashboardType, String>,
    val blobAdapter: ColumnAdapter<ServiceDashboard, ByteArray>
  )
}
