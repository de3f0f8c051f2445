/*
 * Turns a Retrofit RxJava Result of RVSResponse into a NetworkTry through ApiUtils.tryCall,
 * exposed as a stateless Function1 singleton.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.features.subscribe.RVSResponse

import retrofit2.adapter.rxjava.Result

internal object RvsMapper : Function1<Result<RVSResponse>, NetworkTry<RVSResponse>> {
    override fun invoke(result: Result<RVSResponse>): NetworkTry<RVSResponse> {
        return ApiUtils.tryCall(result)
    }}
