/*
 * Hands a Retrofit Result of PrefResponse with a String value to ApiUtils.tryCall and returns the
 * NetworkTry it builds, as a stateless Function1 object.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PrefResponse

import retrofit2.adapter.rxjava.Result

internal object UserPreferenceMapper : Function1<Result<PrefResponse<String>>, NetworkTry<PrefResponse<String>>> {
    override fun invoke(result: Result<PrefResponse<String>>): NetworkTry<PrefResponse<String>> {
        return ApiUtils.tryCall(result)
    }
}
