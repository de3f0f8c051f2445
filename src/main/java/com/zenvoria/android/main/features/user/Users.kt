/*
 * One users table row, with 21 columns. User's leadSource, locale, hasDoneHomework and
 * canUpdateEmail have no column here. Flags are non-null Booleans, which is why
 * User.sanitizeNullChecks replaces null for three of them.
 */
package com.zenvoria.android.main.features.user

import app.cash.sqldelight.ColumnAdapter
import com.zenvoria.android.signup.v3.api.Account

data class Users(
  val id: Long,
  val username: String,
  val firstName: String?,
  val lastName: String?,
  val nickname: String?,
  val email: String?,
  val age: Long?,
  val phoneNumber: String?,
  val type: Account.Type,
  val acceptedEULA: Boolean,
  val isDemo: Boolean,
  val promptChangePassword: Boolean,
  val isLeftHanded: Boolean,
  val isAccountActive: Boolean,
  val doNotContact: Boolean,
  val isLoggedIn: Boolean,
  val accessToken: String?,
  val managedByNPE: Boolean,
  val haveClinician: Boolean,
  val haveSkills: Boolean,
  val customerStatus: String
) {
  /**
   * Holds the column adapter that UserQueries uses to encode and decode type between Account.Type
   * and its stored text.
   */
  class Adapter(
    val typeAdapter: ColumnAdapter<Account.Type, String>
  )
}
