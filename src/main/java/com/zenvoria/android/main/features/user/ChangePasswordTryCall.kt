/*
 * Wraps a Result of ServiceSimple into a NetworkTry through ApiUtils.tryCall, usable anywhere a
 * function value is expected; a null Result throws NullPointerException at the !! operator.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceSimple

import retrofit2.adapter.rxjava.Result

internal object ChangePasswordTryCall : (Result<ServiceSimple>?) -> NetworkTry<ServiceSimple> {
    override operator fun invoke(it: Result<ServiceSimple>?): NetworkTry<ServiceSimple> = ApiUtils.tryCall(it!!)
}
