package com.zenvoria.android.main.data.network.api

import android.content.Context
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.network.services.UserService
import com.zenvoria.android.main.features.user.UserBus
import com.zenvoria.android.main.features.user.UserBusEvent
import com.zenvoria.android.main.features.user.UserError
import retrofit2.adapter.rxjava.Result
import java.io.IOException

object ApiUtils {
    /**
     * A failed call becomes netException; a non-2xx answer becomes apiException with its error body.
     * A 401 to a call that carried a token means the token was revoked (a login elsewhere): the user bus hears it.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> tryCall(result: Result<T>, ctx: Context? = null): NetworkTry<T> {
        if (result.isError) {
            val error = result.error()
            return NetworkTry(netException = if (ctx != null && error is IOException) IOException(ctx.getString(R.string.no_internet), error) else error)
        }
        val response = result.response()!!
        if (response.isSuccessful) return NetworkTry(response.body())
        val e = ApiException(response.code(), response.errorBody()?.string())
        if (e.code == 401 && response.raw().request.header(UserService.AUTH) != null) {
            UserBus.instance.send(UserError.Auth(e))
            UserBus.instance.send(UserBusEvent.LoginOnAnotherDevice)
        }
        return NetworkTry(apiException = e)
    }
}
