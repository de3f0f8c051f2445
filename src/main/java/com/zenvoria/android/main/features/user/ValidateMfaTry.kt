/*
 * Turns the Retrofit result of an MFA validation into a NetworkTry of MfaResponseObject by
 * delegating to ApiUtils.tryCall.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.features.login.mfa.MfaResponseObject

import retrofit2.adapter.rxjava.Result

/**
 * It holds no state, so this one object is reused for each validation.
 */
internal object ValidateMfaTry : (Result<MfaResponseObject>) -> NetworkTry<MfaResponseObject> {
    override fun invoke(retrofitResult: Result<MfaResponseObject>): NetworkTry<MfaResponseObject> {
        return ApiUtils.tryCall(retrofitResult)
    }
}
