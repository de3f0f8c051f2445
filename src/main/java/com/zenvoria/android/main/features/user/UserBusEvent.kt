package com.zenvoria.android.main.features.user

/**
 * UserBus carries only types that implement it.
 */
interface UserBusEvent {
    object AUTH_ERROR : UserBusEvent
    object LoginOnAnotherDevice : UserBusEvent
}
