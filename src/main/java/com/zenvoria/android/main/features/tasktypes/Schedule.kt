/*
 * Holds one schedule row with nullable fields; its Adapter carries ColumnAdapters converting the
 * four Int fields to and from stored Long values.
 */
package com.zenvoria.android.main.features.tasktypes

import app.cash.sqldelight.ColumnAdapter

data class Schedule(
  val displayName: String?,
  val taskTypeId: Int?,
  val id: Long?,
  val scheduleId: Long?,
  val taskCount: Int?,
  val taskLevel: Int?,
  val taskOrder: Int?
) {
  class Adapter(
    val taskTypeIdAdapter: ColumnAdapter<Int, Long>,
    val taskCountAdapter: ColumnAdapter<Int, Long>,
    val taskLevelAdapter: ColumnAdapter<Int, Long>,
    val taskOrderAdapter: ColumnAdapter<Int, Long>
  )
}
