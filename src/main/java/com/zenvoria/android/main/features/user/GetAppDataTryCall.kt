/*
 * Converts a nullable Result of AppData into a NetworkTry by delegating to ApiUtils.tryCall; null
 * input throws NullPointerException at the !!.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.AppData

import retrofit2.adapter.rxjava.Result

internal object GetAppDataTryCall : (Result<AppData>?) -> NetworkTry<AppData> {
    override operator fun invoke(it: Result<AppData>?): NetworkTry<AppData> = ApiUtils.tryCall(it!!)
}
