package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PostSignUpData
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder

/**
 * Success callback that assigns the response of each NetworkTry to postSignUpData on the instance
 * returned by PostSignUpDataHolder.getInstance(), replacing whatever value was held before.
 */
internal object FreshCopyStore : Function1<NetworkTry<PostSignUpData>, Unit> {
    override fun invoke(nt: NetworkTry<PostSignUpData>) {
        PostSignUpDataHolder.getInstance().postSignUpData = nt.response
    }
}
