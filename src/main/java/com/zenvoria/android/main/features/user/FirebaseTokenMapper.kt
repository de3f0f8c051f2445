/*
 * Converts a Retrofit RxJava Result of ServiceSimple into a NetworkTry by handing it to
 * ApiUtils.tryCall, with no extra checks, exposed as a singleton Function1.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceSimple

import retrofit2.adapter.rxjava.Result

internal object FirebaseTokenMapper : Function1<Result<ServiceSimple>, NetworkTry<ServiceSimple>> {
    override fun invoke(result: Result<ServiceSimple>): NetworkTry<ServiceSimple> {
        return ApiUtils.tryCall(result)
    }
}
