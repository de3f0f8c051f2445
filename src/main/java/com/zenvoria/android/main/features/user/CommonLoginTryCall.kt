/*
 * Turns a nullable Result of ServiceResponse<ServiceLogIn> into a NetworkTry by calling
 * ApiUtils.tryCall; a null Result throws NullPointerException at the !!.
 */
package com.zenvoria.android.main.features.user

import android.content.Context

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceLogIn
import com.zenvoria.android.main.data.network.values.ServiceResponse

import retrofit2.adapter.rxjava.Result

/**
 * Unlike the stateless try-call objects here, this is a class, because it passes the stored
 * Context to tryCall.
 */
internal class CommonLoginTryCall(private val ctx: Context) : (Result<ServiceResponse<ServiceLogIn>>?) -> NetworkTry<ServiceResponse<ServiceLogIn>> {
    override operator fun invoke(it: Result<ServiceResponse<ServiceLogIn>>?): NetworkTry<ServiceResponse<ServiceLogIn>> = ApiUtils.tryCall(it!!, ctx)
}
