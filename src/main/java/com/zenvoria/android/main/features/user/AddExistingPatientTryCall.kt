/*
 * Adapter object that passes a non-null Result of ServiceSimple to ApiUtils.tryCall and returns
 * its NetworkTry; a null argument fails with NullPointerException at the !! operator.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceSimple

import retrofit2.adapter.rxjava.Result

internal object AddExistingPatientTryCall : (Result<ServiceSimple>?) -> NetworkTry<ServiceSimple> {
    override fun invoke(it: Result<ServiceSimple>?): NetworkTry<ServiceSimple> = ApiUtils.tryCall(it!!)
}
