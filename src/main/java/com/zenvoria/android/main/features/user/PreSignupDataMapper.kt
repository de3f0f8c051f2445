/*
 * Passes a Retrofit RxJava Result of PreSignupData to ApiUtils.tryCall and returns the NetworkTry,
 * wrapped as a Function1 singleton with no state.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PreSignupData

import retrofit2.adapter.rxjava.Result

internal object PreSignupDataMapper : Function1<Result<PreSignupData>, NetworkTry<PreSignupData>> {
    override fun invoke(result: Result<PreSignupData>): NetworkTry<PreSignupData> {
        return ApiUtils.tryCall(result)
    }
}
