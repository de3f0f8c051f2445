/*
 * Converts a Retrofit Result of PostSignUpData into a NetworkTry through ApiUtils.tryCall;
 * FreshCopyStore and FreshCopyErrorLogger consume NetworkTry of this same type.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PostSignUpData

import retrofit2.adapter.rxjava.Result

internal object PostSignupDataMapper : Function1<Result<PostSignUpData>, NetworkTry<PostSignUpData>> {
    override fun invoke(result: Result<PostSignUpData>): NetworkTry<PostSignUpData> {
        return ApiUtils.tryCall(result)
    }
}
