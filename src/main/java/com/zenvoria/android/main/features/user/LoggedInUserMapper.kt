/*
 * Maps a stored Users row to a User built through User.builder(), copying each field of the row to
 * the builder setter of the same name.
 */
package com.zenvoria.android.main.features.user

internal object LoggedInUserMapper : Function1<Users?, User?> {
    override fun invoke(it: Users?): User? {
        // The safe call with let makes a null row yield null instead of throwing. A column added
        // to Users needs its own builder call here, or that field stays unset on the User.
        return it?.let { item ->
            User.builder().id(item.id).username(item.username).firstName(item.firstName)
                    .lastName(item.lastName).nickname(item.nickname)
                    .email(item.email).age(item.age).phoneNumber(item.phoneNumber).type(item.type)
                    .acceptedEULA(item.acceptedEULA).isDemo(item.isDemo)
                    .promptChangePassword(item.promptChangePassword).isLeftHanded(item.isLeftHanded)
                    .isAccountActive(item.isAccountActive).doNotContact(item.doNotContact)
                    .isLoggedIn(item.isLoggedIn).accessToken(item.accessToken)
                    .managedByNPE(item.managedByNPE)
                    .haveClinician(item.haveClinician).haveSkills(item.haveSkills).customerStatus(item.customerStatus)
                    .build()
        }
    }
}
