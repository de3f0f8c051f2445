/*
 * Declares one Retrofit GET endpoint that fetches Windows 11 subscription data for a user and a
 * referring page.
 */
package com.zenvoria.android.main.data.network.services

import com.zenvoria.android.main.features.subscribe.win11.Windows11SubscriptionsResponse
import retrofit2.adapter.rxjava.Result
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface Windows11Service {
    /**
     * Result wraps either the response or the thrown error, so failures arrive as stream items.
     */
    @GET("api/v1/windows11/subscriptions")
    fun getWindows11Subscriptions(@Query("user") emailOrUsername: String,
                                  @Query("referrer") referrerPage: String): Observable<Result<Windows11SubscriptionsResponse>>
}
