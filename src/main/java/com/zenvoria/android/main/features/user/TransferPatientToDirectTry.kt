/*
 * Turns the Retrofit result of a transfer-to-direct request into a NetworkTry by handing it to
 * ApiUtils.tryCall.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceSimple

import retrofit2.adapter.rxjava.Result

/**
 * It holds no state, so this single object can serve every call.
 */
internal object TransferPatientToDirectTry : (Result<ServiceSimple>) -> NetworkTry<ServiceSimple> {
    override fun invoke(retrofitResult: Result<ServiceSimple>): NetworkTry<ServiceSimple> {
        return ApiUtils.tryCall(retrofitResult)
    }
}
