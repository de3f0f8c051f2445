/*
 * Turns the Retrofit result of an email validation into a NetworkTry by handing it to
 * ApiUtils.tryCall.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry

import retrofit2.adapter.rxjava.Result

/**
 * It holds no state, so this single object serves every call.
 */
internal object ValidateUserEmailTry : (Result<ValidateEmailResponse>) -> NetworkTry<ValidateEmailResponse> {
    override fun invoke(retrofitResult: Result<ValidateEmailResponse>): NetworkTry<ValidateEmailResponse> {
        return ApiUtils.tryCall(retrofitResult)
    }
}
