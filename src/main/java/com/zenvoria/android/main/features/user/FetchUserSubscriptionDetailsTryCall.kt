/*
 * Converts a Result holding SubscriptionDetails from the signup subscription package into a
 * NetworkTry by way of ApiUtils.tryCall; a null Result throws NullPointerException at the !!
 * operator.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.features.signup.subscription.details.SubscriptionDetails

import retrofit2.adapter.rxjava.Result

internal object FetchUserSubscriptionDetailsTryCall : (Result<SubscriptionDetails>?) -> NetworkTry<SubscriptionDetails> {
    override operator fun invoke(it: Result<SubscriptionDetails>?): NetworkTry<SubscriptionDetails> = ApiUtils.tryCall(it!!)
}
