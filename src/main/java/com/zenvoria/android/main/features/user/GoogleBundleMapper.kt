/*
 * Passes a Result of GoogleBundleResponse to ApiUtils.tryCall and returns the NetworkTry it
 * produces; as a stateless Function1 object, one shared instance serves every caller.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.features.subscribe.GoogleBundleResponse

import retrofit2.adapter.rxjava.Result

internal object GoogleBundleMapper : Function1<Result<GoogleBundleResponse>, NetworkTry<GoogleBundleResponse>> {
    override fun invoke(result: Result<GoogleBundleResponse>): NetworkTry<GoogleBundleResponse> {
        return ApiUtils.tryCall(result)
    }
}
