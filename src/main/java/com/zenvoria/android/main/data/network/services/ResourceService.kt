/*
 * Fetches a resource by relative or absolute URL. @Streaming leaves the body unbuffered, so the
 * caller reads it and closes it.
 */
package com.zenvoria.android.main.data.network.services

import okhttp3.ResponseBody
import retrofit2.adapter.rxjava.Result
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import rx.Observable

interface ResourceService {
    @Streaming
    @GET
    fun getResource(@Url name: String): Observable<Result<ResponseBody>>
}
