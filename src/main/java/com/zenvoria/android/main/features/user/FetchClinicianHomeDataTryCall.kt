/*
 * Converts a Retrofit RxJava Result carrying ClinicianHomeScreen data into a NetworkTry through
 * ApiUtils.tryCall; a null Result throws NullPointerException at the !! before tryCall is reached.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ClinicianHomeScreen

import retrofit2.adapter.rxjava.Result

internal object FetchClinicianHomeDataTryCall : (Result<ClinicianHomeScreen>?) -> NetworkTry<ClinicianHomeScreen> {
    override operator fun invoke(it: Result<ClinicianHomeScreen>?): NetworkTry<ClinicianHomeScreen> = ApiUtils.tryCall(it!!)
}
