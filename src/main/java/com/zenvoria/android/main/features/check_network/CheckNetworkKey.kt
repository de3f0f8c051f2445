package com.zenvoria.android.main.features.check_network

import com.zenvoria.android.main.features.confirmation.ConfirmationCallback
import com.zenvoria.android.main.flow.dialog.WithDialogFactory

/** The network check dialog; [openedByUser] keeps it open after the server answers. */
@WithDialogFactory(CheckNetworkDialogFactory::class)
class CheckNetworkKey private constructor() {
    lateinit var callback: CheckNetworkCallback
    var confirmationCallback: ConfirmationCallback? = null
    var openedByUser = false

    companion object {
        @JvmStatic fun create() = CheckNetworkKey()
    }
}
