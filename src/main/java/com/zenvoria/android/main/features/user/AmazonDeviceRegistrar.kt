/*
 * Starts registration through the object from AndroidResources.getADM(), but only when
 * App.isAmazonDevice() is true; the token argument is never read.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.app.AndroidResources
import com.zenvoria.android.main.app.App

internal object AmazonDeviceRegistrar : Function1<String?, Unit> {
    override fun invoke(token: String?) {
        if (App.isAmazonDevice()) {
            AndroidResources.getADM().startRegister()
        }
    }
}
