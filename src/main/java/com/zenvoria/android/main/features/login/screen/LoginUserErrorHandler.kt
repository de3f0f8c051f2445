/*
 * Shows the same fixed login-error dialog for any exception raised during LoginScreen sign-in,
 * placed over the topmost main screen in the Flow history.
 */
package com.zenvoria.android.main.features.login.screen

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.alert.AlertKey
import com.zenvoria.android.main.flow.DialogScreen
import flow.Flow

internal class LoginUserErrorHandler(private val screen: LoginScreen) : (Exception) -> Unit {

    /**
     * The exception is never read, so every failure type, whatever its cause, produces the same
     * connection-error message.
     */
    override operator fun invoke(e: Exception) {
        val flow = Flow.get(screen.context)
        val key = Utils.topMain(flow.history)

        // All strings come from the screen's context; the dialog is cancelable and its cancel
        // button carries the dismiss label.
        flow.set(DialogScreen(key, AlertKey.builder()
                .title(screen.context.getString(R.string.login_error_title))
                .message(screen.context.getString(R.string.error_connection))
                .cancelString(screen.context.getString(R.string.action_dismiss))
                .cancelable(true)
                .build()))
    }
}
