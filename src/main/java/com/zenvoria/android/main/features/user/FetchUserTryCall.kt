/*
 * Adapter object whose invoke hands a Result of ServiceResponse<User> to ApiUtils.tryCall and
 * returns the resulting NetworkTry; a null Result throws NullPointerException at the !! operator.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceResponse

import retrofit2.adapter.rxjava.Result

internal object FetchUserTryCall :
        (Result<ServiceResponse<User>>?) -> NetworkTry<ServiceResponse<User>> {
    override operator fun invoke(it: Result<ServiceResponse<User>>?): NetworkTry<ServiceResponse<User>> = ApiUtils.tryCall(it!!)
}
