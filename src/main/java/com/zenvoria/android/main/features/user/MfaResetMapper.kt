/*
 * Hands a Retrofit Result of MfaResponseObject to ApiUtils.tryCall and returns the resulting
 * NetworkTry, exposed as a stateless Function1 object that callers can share freely.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.features.login.mfa.MfaResponseObject

import retrofit2.adapter.rxjava.Result

internal object MfaResetMapper : Function1<Result<MfaResponseObject>, NetworkTry<MfaResponseObject>> {
    override fun invoke(result: Result<MfaResponseObject>): NetworkTry<MfaResponseObject> {
        return ApiUtils.tryCall(result)
    }
}
