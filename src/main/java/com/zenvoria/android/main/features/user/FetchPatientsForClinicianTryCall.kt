/*
 * Passes a non-null Result of a User list to ApiUtils.tryCall and returns its NetworkTry; a null
 * Result throws NullPointerException at the !!.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry

import retrofit2.adapter.rxjava.Result

internal object FetchPatientsForClinicianTryCall : (Result<List<User>>?) -> NetworkTry<List<User>> {
    override operator fun invoke(it: Result<List<User>>?): NetworkTry<List<User>> = ApiUtils.tryCall(it!!)
}
