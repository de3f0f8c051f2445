package com.zenvoria.android.main.features.user

/**
 * Marker interface with no members; UserBus carries only types that implement it.
 */
interface UserBusEvent
