/*
 * Provides one shared RxBus for UserBusEvent values.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.RxBus

/**
 * The private constructor leaves the companion's instance as the only UserBus.
 */
class UserBus private constructor() : RxBus<UserBusEvent>() {
    companion object {
        val instance: UserBus
            get() = userBus

        private val userBus = UserBus()
    }
}
