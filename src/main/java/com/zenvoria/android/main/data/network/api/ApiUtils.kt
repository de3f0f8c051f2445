package com.zenvoria.android.main.data.network.api

import android.content.Context
import com.zenvoria.android.main.R
import retrofit2.adapter.rxjava.Result
import java.io.IOException

object ApiUtils {
    /** A failed call becomes netException; a non-2xx answer becomes apiException with its error body. */
    @JvmStatic
    @JvmOverloads
    fun <T> tryCall(result: Result<T>, ctx: Context? = null): NetworkTry<T> {
        if (result.isError) {
            val error = result.error()
            return NetworkTry(netException = if (ctx != null && error is IOException) IOException(ctx.getString(R.string.no_internet), error) else error)
        }
        val response = result.response()!!
        return if (response.isSuccessful) NetworkTry(response.body())
        else NetworkTry(apiException = ApiException(response.code(), response.errorBody()?.string()))
    }
}
