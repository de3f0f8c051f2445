/*
 * Maps a Retrofit RxJava Result carrying a CheckLoginResponse to a NetworkTry of the same type
 * through ApiUtils.tryCall; a null argument throws NullPointerException at the !! operator.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.CheckLoginResponse

import retrofit2.adapter.rxjava.Result

internal object CheckLoginResponseTryCall : (Result<CheckLoginResponse>?) -> NetworkTry<CheckLoginResponse> {
    override fun invoke(it: Result<CheckLoginResponse>?): NetworkTry<CheckLoginResponse> = ApiUtils.tryCall(it!!)
}
