/*
 * Declares the app's SQLite database for SQLDelight. The Database interface is a Transacter that
 * exposes the query objects for dashboards, homework, schedule and users, and DatabaseImpl builds
 * them all over one SqlDriver. Callers make one through Database(driver, adapters), passing the
 * column adapters that the tables with custom types need. The driver uses Schema to create the
 * tables on a fresh database, and because every query object shares that driver, a transaction
 * opened through any of them covers the others.
 */
package com.zenvoria.android.main

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.zenvoria.android.main.features.dashboard.DashboardQueries
import com.zenvoria.android.main.features.dashboard.Dashboards
import com.zenvoria.android.main.features.tasktypes.HomeworkQueries
import com.zenvoria.android.main.features.tasktypes.Schedule
import com.zenvoria.android.main.features.tasktypes.ScheduleQueries
import com.zenvoria.android.main.features.user.UserQueries
import com.zenvoria.android.main.features.user.Users

interface Database : Transacter {
  val dashboardQueries: DashboardQueries

  val homeworkQueries: HomeworkQueries

  val scheduleQueries: ScheduleQueries

  val userQueries: UserQueries

  companion object {
    /**
     * Exposes DatabaseImpl's schema so a driver can be built before any Database exists.
     */
    val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = DatabaseImpl.Schema

    /**
     * The adapters convert columns whose Kotlin type differs from the stored one; homework needs
     * none.
     */
    operator fun invoke(
      driver: SqlDriver,
      dashboardsAdapter: Dashboards.Adapter,
      scheduleAdapter: Schedule.Adapter,
      usersAdapter: Users.Adapter
    ): Database = DatabaseImpl(driver, dashboardsAdapter, scheduleAdapter, usersAdapter)
  }
}

private class DatabaseImpl(
  driver: SqlDriver,
  dashboardsAdapter: Dashboards.Adapter,
  scheduleAdapter: Schedule.Adapter,
  usersAdapter: Users.Adapter
) : TransacterImpl(driver), Database {
  override val dashboardQueries: DashboardQueries = DashboardQueries(driver, dashboardsAdapter)

  override val homeworkQueries: HomeworkQueries = HomeworkQueries(driver)

  override val scheduleQueries: ScheduleQueries = ScheduleQueries(driver, scheduleAdapter)

  override val userQueries: UserQueries = UserQueries(driver, usersAdapter)

  /**
   * Version 1 is the value SqliteDriver passes to SQLiteOpenHelper.
   */
  object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    // Runs once, when the database file is new; no statement takes parameters or binders.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // trimMargin strips everything up to each leading pipe, leaving plain SQL.
      driver.execute(null, """
          |CREATE TABLE dashboards (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  patientId INTEGER NOT NULL,
          |  type TEXT NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  blob BLOB
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE homework (
          |  active INTEGER,
          |  id TEXT,
          |  patientId TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE schedule (
          |  displayName TEXT,
          |  taskTypeId INTEGER,
          |  id INTEGER,
          |  scheduleId INTEGER,
          |  taskCount INTEGER,
          |  taskLevel INTEGER,
          |  taskOrder INTEGER
          |)
          """.trimMargin(), 0)
      // Only this table uses IF NOT EXISTS, so it is the one statement that tolerates an existing
      // table.
      driver.execute(null, """
      |CREATE TABLE IF NOT EXISTS users (
      |  id INTEGER NOT NULL PRIMARY KEY,
      |  username TEXT NOT NULL,
      |  firstName TEXT,
      |  lastName TEXT,
      |  nickname TEXT,
      |  email TEXT,
      |  age INTEGER,
      |  phoneNumber TEXT,
      |  type TEXT NOT NULL,
      |  acceptedEULA INTEGER NOT NULL,
      |  isDemo INTEGER NOT NULL,
      |  promptChangePassword INTEGER NOT NULL,
      |  isLeftHanded INTEGER NOT NULL,
      |  isAccountActive INTEGER NOT NULL,
      |  doNotContact INTEGER NOT NULL,
      |  isLoggedIn INTEGER NOT NULL,
      |  accessToken TEXT,
      |  managedByNPE INTEGER NOT NULL,
      |  haveClinician INTEGER NOT NULL,
      |  haveSkills INTEGER NOT NULL,
      |  customerStatus TEXT NOT NULL
      |)
          
      """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Returns without running any statement, so raising the version alone changes no existing
    // table.
    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long,
        vararg callbacks: AfterVersion): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
