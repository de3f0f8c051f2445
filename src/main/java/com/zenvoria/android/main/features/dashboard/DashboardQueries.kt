/*
 * Wraps a SQLDelight driver for the dashboards table, with one reactive query that returns a
 * patient's newest dashboard of a given type and two writes that replace or delete rows. On both
 * reads and writes, type values pass through typeAdapter as strings and blobs pass through
 * blobAdapter as bytes. Each write notifies the "dashboards" table, which is the same table the
 * query registers its listeners on, so observers of the query re-run after any insert or delete.
 */
package com.zenvoria.android.main.features.dashboard

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.zenvoria.android.main.data.network.values.DashboardType
import com.zenvoria.android.main.data.network.values.ServiceDashboard

@Suppress("LocalVariableName")
class DashboardQueries(
    driver: SqlDriver,
    private val dashboardsAdapter: Dashboards.Adapter
) : TransacterImpl(driver) {
  /**
   * Reads columns by position in SELECT order (id, patientId, type, timestamp, blob). Only blob
   * may be null, so the other getters are force-unwrapped and a null in any of them throws.
   */
  fun <T : Any> most_recent_dashboard_for_patient(
    patientId: Long,
    type: DashboardType,
    mapper: (
      id: Long,
      patientId: Long,
      type: DashboardType,
      timestamp: Long,
      blob: ServiceDashboard?
    ) -> T
  ): Query<T> = Most_recent_dashboard_for_patientQuery(patientId, type) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      dashboardsAdapter.typeAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      cursor.getBytes(4)?.let { dashboardsAdapter.blobAdapter.decode(it) }
    )
  }

  /**
   * Maps each row straight into a Dashboards value through the generic overload.
   */
  fun most_recent_dashboard_for_patient(patientId: Long, type: DashboardType): Query<Dashboards>
      = most_recent_dashboard_for_patient(patientId, type) { id, patientId_, type_, timestamp, blob
      ->
    Dashboards(id, patientId_, type_, timestamp, blob)
  }

  fun insert_update_dashboards(dashboards: Dashboards) {
    // INSERT OR REPLACE overwrites a row whose id or other unique key already exists instead of
    // failing. The same statement identifier is passed to notifyQueries below.
    driver.execute(1981435482, """
        |INSERT OR REPLACE INTO dashboards (id, patientId, type, timestamp, blob)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
      bindLong(0, dashboards.id)
      bindLong(1, dashboards.patientId)
      bindString(2, dashboardsAdapter.typeAdapter.encode(dashboards.type))
      bindLong(3, dashboards.timestamp)
      bindBytes(4, dashboards.blob?.let { dashboardsAdapter.blobAdapter.encode(it) })
    }
    notifyQueries(1981435482) { emit -> emit("dashboards") }
  }

  fun delete_dashboards(patientId: Long, type: DashboardType) {
    // Removes every row that matches both the patient and the type, not only the newest one.
    driver.execute(-851383032, """DELETE FROM dashboards WHERE patientId = ? AND type = ?""", 2) {
      bindLong(0, patientId)
      bindString(1, dashboardsAdapter.typeAdapter.encode(type))
    }
    notifyQueries(-851383032) { emit -> emit("dashboards") }
  }

  private inner class Most_recent_dashboard_for_patientQuery<out T : Any>(
    val patientId: Long,
    val type: DashboardType,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dashboards", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dashboards", listener = listener)
    }

    /**
     * Ordering by timestamp descending with LIMIT 1 yields at most one row, and zero rows when
     * nothing matches. Which of several rows with equal timestamps comes first is not fixed by
     * this SQL.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1160861615, """
    |SELECT dashboards.id, dashboards.patientId, dashboards.type, dashboards.timestamp, dashboards.blob FROM dashboards
    |WHERE patientId = ? AND type = ?
    |ORDER BY timestamp DESC LIMIT 1
    """.trimMargin(), mapper, 2) {
      bindLong(0, patientId)
      // The type is encoded the same way as on insert so that the equality in the WHERE clause
      // matches stored rows.
      bindString(1, dashboardsAdapter.typeAdapter.encode(type))
    }

    override fun toString(): String = "Dashboard.sq:most_recent_dashboard_for_patient"
  }
}
