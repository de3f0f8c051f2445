/*
 * Function object that maps a Result of PrefResponse<String> to a NetworkTry through
 * ApiUtils.tryCall; a null Result throws NullPointerException at the !! operator before tryCall
 * runs.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PrefResponse

import retrofit2.adapter.rxjava.Result

internal object GetAudioSpeedPreferenceTryCall : (Result<PrefResponse<String>>?) -> NetworkTry<PrefResponse<String>> {
    override operator fun invoke(it: Result<PrefResponse<String>>?): NetworkTry<PrefResponse<String>> = ApiUtils.tryCall(it!!)
}
