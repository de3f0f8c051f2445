/*
 * Holds one alert's title, optional message, single button text and cancelable flag; as a data
 * class, keys with equal fields compare equal.
 */
package com.zenvoria.android.main.features.alert

import com.zenvoria.android.main.flow.dialog.WithDialogFactory

/** A titled message with one cancel button, shown over the current screen. */
@WithDialogFactory(AlertDialogFactory::class)
data class AlertKey(val title: String, val message: CharSequence?, val cancelString: String, val cancelable: Boolean) {

    /**
     * Defaults are an empty title and button text, no message and cancelable true; each setter
     * returns the builder so calls chain, and build can run more than once.
     */
    class Builder {
        private var title = ""
        private var message: CharSequence? = null
        private var cancelString = ""
        private var cancelable = true
        fun title(title: String) = apply { this.title = title }
        fun message(message: CharSequence?) = apply { this.message = message }
        fun cancelString(cancelString: String) = apply { this.cancelString = cancelString }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun build() = AlertKey(title, message, cancelString, cancelable)
    }

    companion object {
        @JvmStatic
        fun create(title: String, message: CharSequence?, cancelString: String, cancelable: Boolean) =
            AlertKey(title, message, cancelString, cancelable)

        @JvmStatic
        fun builder() = Builder()
    }
}
