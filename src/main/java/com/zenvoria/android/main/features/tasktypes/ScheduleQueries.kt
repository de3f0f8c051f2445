/*
 * Reads, inserts and clears rows of the schedule table through a SqlDriver. The Int columns pass
 * through the adapters in Schedule.Adapter, converting to and from the Long values the driver
 * binds and reads. Each write runs driver.execute and then notifyQueries with "schedule", so Query
 * objects from all_schedule, which watch that table, are told to re-run. The no-argument
 * all_schedule builds Schedule objects through the mapper version.
 */
package com.zenvoria.android.main.features.tasktypes

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class ScheduleQueries(
  driver: SqlDriver,
  private val scheduleAdapter: Schedule.Adapter
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 6 in SELECT order, so the mapper's parameters must keep that
   * order; a null Long skips decoding and stays null.
   */
  public fun <T : Any> all_schedule(mapper: (
    displayName: String?,
    taskTypeId: Int?,
    id: Long?,
    scheduleId: Long?,
    taskCount: Int?,
    taskLevel: Int?,
    taskOrder: Int?
  ) -> T): Query<T> = Query(1539803153, arrayOf("schedule"), driver, "Schedule.sq",
      "all_schedule", "SELECT schedule.displayName, schedule.taskTypeId, schedule.id, schedule.scheduleId, schedule.taskCount, schedule.taskLevel, schedule.taskOrder FROM schedule") {
      cursor ->
    mapper(
      cursor.getString(0),
      cursor.getLong(1)?.let { scheduleAdapter.taskTypeIdAdapter.decode(it) },
      cursor.getLong(2),
      cursor.getLong(3),
      cursor.getLong(4)?.let { scheduleAdapter.taskCountAdapter.decode(it) },
      cursor.getLong(5)?.let { scheduleAdapter.taskLevelAdapter.decode(it) },
      cursor.getLong(6)?.let { scheduleAdapter.taskOrderAdapter.decode(it) }
    )
  }

  public fun all_schedule(): Query<Schedule> = all_schedule { displayName, taskTypeId, id,
      scheduleId, taskCount, taskLevel, taskOrder ->
    Schedule(
      displayName,
      taskTypeId,
      id,
      scheduleId,
      taskCount,
      taskLevel,
      taskOrder
    )
  }

  public fun insert_scheduled_task(
    displayName: String?,
    taskTypeId: Int?,
    id: Long?,
    scheduleId: Long?,
    taskCount: Int?,
    taskLevel: Int?,
    taskOrder: Int?
  ): Unit {
    // Bind indexes 0 to 6 follow the INSERT column list, and 7 is the parameter count the driver
    // expects.
    driver.execute(1203718913, """
        |INSERT INTO schedule(displayName, taskTypeId, id, scheduleId, taskCount, taskLevel, taskOrder)
        |VALUES (?,?,?,?,?,?,?)
        """.trimMargin(), 7) {
          bindString(0, displayName)
          bindLong(1, taskTypeId?.let { scheduleAdapter.taskTypeIdAdapter.encode(it) })
          bindLong(2, id)
          bindLong(3, scheduleId)
          bindLong(4, taskCount?.let { scheduleAdapter.taskCountAdapter.encode(it) })
          bindLong(5, taskLevel?.let { scheduleAdapter.taskLevelAdapter.encode(it) })
          bindLong(6, taskOrder?.let { scheduleAdapter.taskOrderAdapter.encode(it) })
        }
    notifyQueries(1203718913) { emit ->
      emit("schedule")
    }
  }

  public fun delete_all_schedule(): Unit {
    // Takes no parameters, so the count is 0; listeners are notified even when the table was
    // already empty.
    driver.execute(-26435219, """DELETE FROM schedule""", 0)
    notifyQueries(-26435219) { emit ->
      emit("schedule")
    }
  }
}
