/*
 * Holds one homework row; every field is nullable, like the columns read.
 */
package com.zenvoria.android.main.features.tasktypes

data class Homework(
  val active: Boolean?,
  val id: String?,
  val patientId: String?
)
