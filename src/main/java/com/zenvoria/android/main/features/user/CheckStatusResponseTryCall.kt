/*
 * Converts a Result holding a UserTypeResponse into a NetworkTry of UserTypeResponse by calling
 * ApiUtils.tryCall with it; a null Result throws NullPointerException at the !! cast.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.UserTypeResponse

import retrofit2.adapter.rxjava.Result

internal object CheckStatusResponseTryCall : (Result<UserTypeResponse>?) -> NetworkTry<UserTypeResponse> {
    override operator fun invoke(it: Result<UserTypeResponse>?): NetworkTry<UserTypeResponse> = ApiUtils.tryCall(it!!)
}
