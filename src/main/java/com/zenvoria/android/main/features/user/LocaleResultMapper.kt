/*
 * Turns a Retrofit Result holding a list of Locale into a NetworkTry of that list through
 * ApiUtils.tryCall, packaged as a stateless Function1.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.Locale

import retrofit2.adapter.rxjava.Result

internal object LocaleResultMapper : Function1<Result<List<Locale>>, NetworkTry<List<Locale>>> {
    override fun invoke(result: Result<List<Locale>>): NetworkTry<List<Locale>> {
        return ApiUtils.tryCall(result)
    }
}
