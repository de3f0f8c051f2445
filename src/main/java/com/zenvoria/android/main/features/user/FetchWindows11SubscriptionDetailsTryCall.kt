/*
 * Converts a Retrofit RxJava Result holding a Windows11SubscriptionsResponse into a NetworkTry of
 * the same type by calling ApiUtils.tryCall; a null argument throws NullPointerException from the
 * !! before any conversion happens.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.features.subscribe.win11.Windows11SubscriptionsResponse

import retrofit2.adapter.rxjava.Result

internal object FetchWindows11SubscriptionDetailsTryCall : (Result<Windows11SubscriptionsResponse>?) -> NetworkTry<Windows11SubscriptionsResponse> {
    override operator fun invoke(it: Result<Windows11SubscriptionsResponse>?): NetworkTry<Windows11SubscriptionsResponse> = ApiUtils.tryCall(it!!)
}
