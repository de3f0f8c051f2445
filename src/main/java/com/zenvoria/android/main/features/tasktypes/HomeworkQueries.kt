/*
 * Runs SQL on the homework table through a SqlDriver: a listing query, mapped by a caller's
 * function or into Homework, plus an insert and a delete-all. Each write notifies listeners of the
 * homework table.
 */
package com.zenvoria.android.main.features.tasktypes

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class HomeworkQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  fun <T : Any> all_homework(mapper: (
    active: Boolean?,
    id: String?,
    patientId: String?
  ) -> T): Query<T> = Query(-1_916_798_525, arrayOf("homework"), driver, "Homework.sq",
      "all_homework", "SELECT homework.active, homework.id, homework.patientId FROM homework") {
      // Columns are read by index in SELECT order: active, id, patientId.
      cursor -> mapper(
    cursor.getBoolean(0),
    cursor.getString(1),
    cursor.getString(2)
  )
  }

  fun all_homework(): Query<Homework> = all_homework { active, id, patientId ->
    Homework(
      active,
      id,
      patientId
    )
  }

  fun insert_homework(
    active: Boolean?,
    id: String?,
    patientId: String?
  ) {
    driver.execute(-457_700_703, """
    |INSERT INTO homework(active, id, patientId)
    |VALUES (?,?,?)
    """.trimMargin(), parameters = 3) {
      bindBoolean(0, active)
      bindString(1, id)
      bindString(2, patientId)
    }
    // Without this, live all_homework queries would not re-run after an insert.
    notifyQueries(-457_700_703) { emit ->
      emit("homework")
    }
  }

  fun delete_all_homework() {
    driver.execute(853_122_381, """DELETE FROM homework""", 0)
    notifyQueries(853_122_381) { emit ->
      emit("homework")
    }
  }
}
