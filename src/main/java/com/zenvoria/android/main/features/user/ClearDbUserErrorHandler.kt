/*
 * Error callback that logs the Throwable through the logger Utils derives from the modifier, then
 * unsubscribes that modifier's subscriber so the subscription ends.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.app.Utils

import rx.lang.kotlin.FunctionSubscriberModifier

internal class ClearDbUserErrorHandler(private val modifier: FunctionSubscriberModifier<User>) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        Utils.logger(modifier).e(it)
        modifier.subscriber.unsubscribe()
    }
}
