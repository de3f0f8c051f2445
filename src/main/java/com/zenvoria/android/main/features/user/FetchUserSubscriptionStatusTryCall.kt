/*
 * Maps a nullable Result of SubscriptionStatusHolder to a NetworkTry through ApiUtils.tryCall;
 * passing null throws NullPointerException at the !! instead of returning a NetworkTry.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry

import retrofit2.adapter.rxjava.Result

internal object FetchUserSubscriptionStatusTryCall : (Result<SubscriptionStatusHolder>?) -> NetworkTry<SubscriptionStatusHolder> {
    override operator fun invoke(it: Result<SubscriptionStatusHolder>?): NetworkTry<SubscriptionStatusHolder> = ApiUtils.tryCall(it!!)
}
