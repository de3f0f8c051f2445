/*
 * Queries on the users table for the stored user: read the logged-in row, upsert a row, or delete
 * one by id. Each write notifies listeners of "users", so a Query from logged_in_user that is
 * being observed runs again after an insert or delete. Column order is fixed in three places: the
 * SELECT list, the cursor indices in the mapper and the Users constructor, so they must change
 * together. The Account.Type column is stored as text through usersAdapter.
 */
package com.zenvoria.android.main.features.user

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.zenvoria.android.signup.v3.api.Account

class UserQueries(
  driver: SqlDriver,
  private val usersAdapter: Users.Adapter
) : TransacterImpl(driver) {
  /**
   * Maps the first row with isLoggedIn = 1. Without ORDER BY, it is undefined which row is picked
   * when several qualify. Columns read with !! are NOT NULL in this mapping, and a null there
   * throws NullPointerException.
   */
  fun <T : Any> logged_in_user(mapper: (
    id: Long,
    username: String,
    firstName: String?,
    lastName: String?,
    nickname: String?,
    email: String?,
    age: Long?,
    phoneNumber: String?,
    type: Account.Type,
    acceptedEULA: Boolean,
    isDemo: Boolean,
    promptChangePassword: Boolean,
    isLeftHanded: Boolean,
    isAccountActive: Boolean,
    doNotContact: Boolean,
    isLoggedIn: Boolean,
    accessToken: String?,
    managedByNPE: Boolean,
    haveClinician: Boolean,
    haveSkills: Boolean,
    customerStatus: String
  ) -> T): Query<T> = Query(-1_372_101_950, arrayOf("users"), driver, "User.sq", "logged_in_user",
      "SELECT users.id, users.username, users.firstName, users.lastName, users.nickname, users.email, users.age, users.phoneNumber, users.type, users.acceptedEULA, users.isDemo, users.promptChangePassword, users.isLeftHanded, users.isAccountActive, users.doNotContact, users.isLoggedIn, users.accessToken, users.managedByNPE, users.haveClinician, users.haveSkills, users.customerStatus FROM users WHERE isLoggedIn = 1 LIMIT 1") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7),
      usersAdapter.typeAdapter.decode(cursor.getString(8)!!),
      cursor.getBoolean(9)!!,
      cursor.getBoolean(10)!!,
      cursor.getBoolean(11)!!,
      cursor.getBoolean(12)!!,
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getBoolean(15)!!,
      cursor.getString(16),
      cursor.getBoolean(17)!!,
      cursor.getBoolean(18)!!,
      cursor.getBoolean(19)!!,
      cursor.getString(20)!!
    )
  }

  /**
   * Passes the Users constructor as the mapper, whose parameters follow the same 21-column order.
   */
  fun logged_in_user(): Query<Users> = logged_in_user(::Users)

  fun insert_update_user(users: Users) {
    // INSERT OR REPLACE is SQLite's upsert: a row that clashes on a unique or primary-key
    // constraint is deleted and this one is inserted.
    driver.execute(1_028_741_331, """
        |INSERT OR REPLACE INTO users(id, username, firstName, lastName, nickname, email, age, phoneNumber, type, acceptedEULA, isDemo, promptChangePassword, isLeftHanded, isAccountActive, doNotContact, isLoggedIn, accessToken, managedByNPE, haveClinician, haveSkills, customerStatus)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 21) {
      bindLong(0, users.id)
      bindString(1, users.username)
      bindString(2, users.firstName)
      bindString(3, users.lastName)
      bindString(4, users.nickname)
      bindString(5, users.email)
      bindLong(6, users.age)
      bindString(7, users.phoneNumber)
      // The enum is stored as the adapter's encoded string and turned back by decode when read.
      bindString(8, usersAdapter.typeAdapter.encode(users.type))
      bindBoolean(9, users.acceptedEULA)
      bindBoolean(10, users.isDemo)
      bindBoolean(11, users.promptChangePassword)
      bindBoolean(12, users.isLeftHanded)
      bindBoolean(13, users.isAccountActive)
      bindBoolean(14, users.doNotContact)
      bindBoolean(15, users.isLoggedIn)
      bindString(16, users.accessToken)
      bindBoolean(17, users.managedByNPE)
      bindBoolean(18, users.haveClinician)
      bindBoolean(19, users.haveSkills)
      bindString(20, users.customerStatus)
    }
    // Tells queries watching "users", such as logged_in_user, that their results may have changed.
    notifyQueries(1_028_741_331) { emit ->
      emit("users")
    }
  }

  fun delete_user(id: Long) {
    // Deleting an id with no matching row changes nothing, but listeners are still notified below.
    driver.execute(-2_011_513_178, """DELETE FROM users WHERE id = ?""", 1) {
      bindLong(0, id)
    }
    notifyQueries(-2_011_513_178) { emit ->
      emit("users")
    }
  }
}
