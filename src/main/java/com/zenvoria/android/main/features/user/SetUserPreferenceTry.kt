/*
 * Turns the Retrofit result of a user-preference request into a NetworkTry by passing it unchanged
 * to ApiUtils.tryCall.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PrefResponse

import retrofit2.adapter.rxjava.Result

/**
 * It holds no state, so this single object can serve every request.
 */
internal object SetUserPreferenceTry : (Result<PrefResponse<String>>) -> NetworkTry<PrefResponse<String>> {
    override fun invoke(retrofitResult: Result<PrefResponse<String>>): NetworkTry<PrefResponse<String>> {
        return ApiUtils.tryCall(retrofitResult)
    }
}
