/*
 * Carries the texts of a yes/no dialog and whether it can be cancelled; the callback is not a
 * constructor argument and is set on the built key.
 */
package com.zenvoria.android.main.features.confirmation

import com.zenvoria.android.main.flow.dialog.WithDialogFactory

/** A yes/no question; [callback] gets the answer. */
@WithDialogFactory(ConfirmationDialogFactory::class)
class ConfirmationKey private constructor(
    val title: String?, val message: String?, val cancelable: Boolean,
    val acceptText: String?, val declineText: String?, val extraText: String?
) {
    /**
     * While this stays null, the dialog still closes but its answers go nowhere.
     */
    var callback: ConfirmationCallback? = null

    /**
     * All texts default to null and cancelable to true; the setters chain, and build may be called
     * repeatedly.
     */
    class Builder {
        private var title: String? = null
        private var message: String? = null
        private var cancelable = true
        private var acceptText: String? = null
        private var declineText: String? = null
        private var extraText: String? = null
        fun title(v: String?) = apply { title = v }
        fun message(v: String?) = apply { message = v }
        fun cancelable(v: Boolean) = apply { cancelable = v }
        fun acceptText(v: String?) = apply { acceptText = v }
        fun declineText(v: String?) = apply { declineText = v }
        fun extraText(v: String?) = apply { extraText = v }
        fun build() = ConfirmationKey(title, message, cancelable, acceptText, declineText, extraText)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
