/*
 * Turns the Retrofit result of a subscription-status request into a NetworkTry by passing it to
 * ApiUtils.tryCall.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.SubscriptionStatus

import retrofit2.adapter.rxjava.Result

/**
 * It holds no state, so one instance can be passed wherever this function type is expected.
 */
internal object SubscriptionStatusTry: (Result<SubscriptionStatus>) -> NetworkTry<SubscriptionStatus> {
        override fun invoke(retrofitResult: Result<SubscriptionStatus>): NetworkTry<SubscriptionStatus> {
            return ApiUtils.tryCall(retrofitResult)
        }
    }
