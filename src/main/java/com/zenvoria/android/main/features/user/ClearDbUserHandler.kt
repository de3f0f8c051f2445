/*
 * Runs once a User arrives. It logs the logout step, reads the row the database marks as logged
 * in, and writes back a copy with the login flag and access token cleared. It then ends the
 * subscription held by the modifier. Only the entity's database is read and written; the incoming
 * User value is not.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.app.Utils

import rx.lang.kotlin.FunctionSubscriberModifier

internal class ClearDbUserHandler(private val modifier: FunctionSubscriberModifier<User>, private val entity: UserEntity) : (User) -> Unit {
    override operator fun invoke(user: User) {
        Utils.loginLogoutLog(modifier, "UserEntity#logOutCurrentUser(), removing user from DB")
        // SQLDelight's executeAsOneOrNull yields null when no row matches, so nothing is written
        // then, and it throws if the query returns more than one row.
        val currentUser: Users? = entity.database.userQueries.logged_in_user().executeAsOneOrNull()

        // Keep the stored user row but mark it as no longer logged in
        if (currentUser != null) {
            // Copies every column except isLoggedIn, set to false, and accessToken,
            // cleared to null.
            val user = Users(
                    id = currentUser.id,
                    username = currentUser.username,
                    firstName = currentUser.firstName,
                    lastName = currentUser.lastName,
                    nickname = currentUser.nickname,
                    email = currentUser.email,
                    age = currentUser.age,
                    phoneNumber = currentUser.phoneNumber,
                    type = currentUser.type,
                    acceptedEULA = currentUser.acceptedEULA,
                    isDemo = currentUser.isDemo,
                    promptChangePassword = currentUser.promptChangePassword,
                    isLeftHanded = currentUser.isLeftHanded,
                    isAccountActive = currentUser.isAccountActive,
                    doNotContact = currentUser.doNotContact,
                    isLoggedIn = false,
                    accessToken = null,
                    managedByNPE = currentUser.managedByNPE,
                    haveClinician = currentUser.haveClinician,
                    haveSkills = currentUser.haveSkills,
                    customerStatus = currentUser.customerStatus)

            // Saves the copy under the same id as the row just read.
            entity.database.userQueries.insert_update_user(user)
        }

        // This runs whether a row was found or not, so each successful invoke ends the
        // subscription after one User.
        modifier.subscriber.unsubscribe()
    }
}
