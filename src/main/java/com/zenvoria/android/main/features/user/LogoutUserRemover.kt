/*
 * Success callback for logout that logs the step, rewrites the logged-in user row and clears the
 * CTUser instance, unsubscribing the subscriber only at the very end.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.user.CTUser

import rx.lang.kotlin.FunctionSubscriberModifier

internal class LogoutUserRemover(
    private val subscribeWith: FunctionSubscriberModifier<User>,
    private val userEntity: UserEntity
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        Utils.loginLogoutLog(subscribeWith, "UserEntity#logOutCurrentUser(), removing user from DB")

        // DB: keep the stored user but mark it logged out and drop its access token
        userEntity.database.userQueries.logged_in_user().executeAsOneOrNull()?.let {
            // The arguments are positional and must follow the Users constructor order: the
            // sixteenth, isLoggedIn, becomes false and the seventeenth, accessToken, becomes null,
            // matching the field order LoggedInUserMapper reads.
            val usersDetail = Users(
                    it.id, it.username, it.firstName, it.lastName, it.nickname,
                    it.email, it.age, it.phoneNumber, it.type, it.acceptedEULA, it.isDemo, it.promptChangePassword,
                    it.isLeftHanded, it.isAccountActive, it.doNotContact, false,
                    null, it.managedByNPE, it.haveClinician, it.haveSkills, it.customerStatus
            )
            // When logged_in_user finds no row, executeAsOneOrNull gives null and this write is
            // skipped; SQLDelight's executeAsOneOrNull throws if the query returns more than one
            // row.
            userEntity.database.userQueries.insert_update_user(usersDetail)
        }
        CTUser.getInstance().clear()
        // Runs after both the row update and the CTUser clear have finished, so the subscription
        // ends only once local state is reset.
        subscribeWith.subscriber.unsubscribe()
    }
}
