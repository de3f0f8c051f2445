/*
 * A single subscription status call. Its explicit token header is kept by NetworkRepo's auth
 * interceptor in place of the stored token.
 */
package com.zenvoria.android.main.data.network.services

import com.zenvoria.android.main.data.network.values.SubscriptionStatus
import retrofit2.adapter.rxjava.Result
import retrofit2.http.GET
import retrofit2.http.Header
import rx.Observable

interface PortalService {
    @GET("api/v1/portal/subscription")
    fun subscriptionStatus(@Header(UserService.AUTH) token: String): Observable<Result<SubscriptionStatus>>
}
