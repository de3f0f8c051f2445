/*
 * Converts a Retrofit Result of ServiceResetPassword into a NetworkTry by delegating to
 * ApiUtils.tryCall, packaged as a Function1 object that holds no state or extra logic.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceResetPassword

import retrofit2.adapter.rxjava.Result

internal object ResetPasswordMapper : Function1<Result<ServiceResetPassword>, NetworkTry<ServiceResetPassword>> {
    override fun invoke(result: Result<ServiceResetPassword>): NetworkTry<ServiceResetPassword> {
        return ApiUtils.tryCall(result)
    }
}
