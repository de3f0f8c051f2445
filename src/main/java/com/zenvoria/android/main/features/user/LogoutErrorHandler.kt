/*
 * Error callback for logout that logs the Throwable through Utils.logger and then unsubscribes the
 * wrapped subscriber, so no further events reach it.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.app.Utils

import rx.lang.kotlin.FunctionSubscriberModifier

internal class LogoutErrorHandler(private val subscribeWith: FunctionSubscriberModifier<User>): Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Utils.logger(subscribeWith).e(throwable)
        subscribeWith.subscriber.unsubscribe()
    }
}
