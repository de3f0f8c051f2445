/*
 * Passes a Retrofit RxJava Result of ServiceSimple straight to ApiUtils.tryCall and returns the
 * NetworkTry it builds, so the conversion can be handed around as a Function1.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceSimple

import retrofit2.adapter.rxjava.Result

internal object BotEnabledPreferenceMapper : Function1<Result<ServiceSimple>, NetworkTry<ServiceSimple>> {
    override fun invoke(result: Result<ServiceSimple>): NetworkTry<ServiceSimple> {
        return ApiUtils.tryCall(result)
    }
}
