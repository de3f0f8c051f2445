/*
 * Error callback that passes any Throwable to the .e call of the logger Utils builds from the
 * captured subscriber modifier; it neither rethrows the error nor unsubscribes the subscriber.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PostSignUpData

import rx.lang.kotlin.FunctionSubscriberModifier

internal class FreshCopyErrorLogger(private val subscribeWith: FunctionSubscriberModifier<NetworkTry<PostSignUpData>>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Utils.logger(subscribeWith).e("Error in API response $throwable")
    }
}
