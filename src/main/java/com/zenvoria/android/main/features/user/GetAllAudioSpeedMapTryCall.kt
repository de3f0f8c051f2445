/*
 * Wraps a Result holding a String-to-String HashMap into a NetworkTry through ApiUtils.tryCall; a
 * null Result throws NullPointerException at the !! operator.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry

import retrofit2.adapter.rxjava.Result

internal object GetAllAudioSpeedMapTryCall : (Result<HashMap<String, String>>?) -> NetworkTry<HashMap<String, String>> {
    override operator fun invoke(it: Result<HashMap<String, String>>?): NetworkTry<HashMap<String, String>> = ApiUtils.tryCall(it!!)
}
