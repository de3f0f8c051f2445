/*
 * Passes a Retrofit Result of IsLeftHandedResponse through ApiUtils.tryCall and returns the
 * NetworkTry; it inspects no handedness value itself, whatever its name suggests.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.IsLeftHandedResponse

import retrofit2.adapter.rxjava.Result

internal object RightHandedMapper : Function1<Result<IsLeftHandedResponse>, NetworkTry<IsLeftHandedResponse>> {
    override fun invoke(result: Result<IsLeftHandedResponse>): NetworkTry<IsLeftHandedResponse> {
        return ApiUtils.tryCall(result)
    }
}
