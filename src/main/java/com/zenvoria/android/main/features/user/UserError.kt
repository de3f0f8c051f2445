/*
 * Errors posted on the user bus, split into authentication and fetch failures, each carrying its
 * cause.
 */
package com.zenvoria.android.main.features.user

sealed class UserError(val throwable: Throwable) : UserBusEvent {
    class Auth(throwable: Throwable) : UserError(throwable)
    class Fetch(throwable: Throwable) : UserError(throwable)
}
