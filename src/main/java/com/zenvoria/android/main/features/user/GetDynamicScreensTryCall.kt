/*
 * Maps a nullable Result of DynamicScreenListObject to a NetworkTry of the same type by delegating
 * to ApiUtils.tryCall; passing null throws NullPointerException at the !! cast.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.DynamicScreenListObject

import retrofit2.adapter.rxjava.Result

internal object GetDynamicScreensTryCall : (Result<DynamicScreenListObject>?) -> NetworkTry<DynamicScreenListObject> {
    override operator fun invoke(it: Result<DynamicScreenListObject>?): NetworkTry<DynamicScreenListObject> = ApiUtils.tryCall(it!!)
}
