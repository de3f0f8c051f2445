/*
 * A DialogFragment that shows the update-account layout as its whole content.
 */
package com.zenvoria.android.main.features.settings.updateAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvoria.android.main.R

/** The change-email dialog of the legacy dashboard menu. */
class UpdateAccountDialog : DialogFragment() {
    /**
     * attachToRoot is false because the fragment adds the returned view to its container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_update_account, container, false)

    companion object {
        // This is a getter, so each read builds a new dialog rather than sharing one.
        val instance get() = UpdateAccountDialog()
    }
}
