/*
 * Saves post-signup data in the shared PostSignUpDataHolder singleton, where other code can read
 * it later.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PostSignUpData
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder

internal object StorePostSignUpData : (NetworkTry<PostSignUpData>) -> Unit {
    override fun invoke(nt: NetworkTry<PostSignUpData>) {
        // This may be null, and whatever the try carries replaces the holder's earlier value.
        val postSignUpData = nt.response
        PostSignUpDataHolder.getInstance().postSignUpData = postSignUpData
    }
}
