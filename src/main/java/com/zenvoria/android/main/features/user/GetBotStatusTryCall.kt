/*
 * Converts a Retrofit RxJava Result carrying a BotStatusResponse into a NetworkTry by calling
 * ApiUtils.tryCall; a null Result throws NullPointerException at the !! operator.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.BotStatusResponse

import retrofit2.adapter.rxjava.Result

internal object GetBotStatusTryCall : (Result<BotStatusResponse>?) -> NetworkTry<BotStatusResponse> {
    override operator fun invoke(it: Result<BotStatusResponse>?): NetworkTry<BotStatusResponse> = ApiUtils.tryCall(it!!)
}
