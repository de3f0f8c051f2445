/*
 * Shows a change-password alert whose message depends on whether the password requirement has a
 * description. Before showing, it removes any fragment under the same tag, so a second call leaves
 * a single dialog. Button clicks go to ChangePasswordDialogClickHandler.
 */
package com.zenvoria.android.homescreen

import androidx.fragment.app.FragmentActivity
import com.zenvoria.android.dialog.AlertFragment
import com.zenvoria.android.homescreen.password.PasswordRequirementObject
import com.zenvoria.android.main.R

/**
 * Shows the change password dialog, replacing one that is already shown.
 */
private class ShowChangePasswordDialogAction(
        private val activity: FragmentActivity
) : (PasswordRequirementObject?) -> Unit {
    override fun invoke(passwordRequirement: PasswordRequirementObject?) {
        // A null requirement and a requirement with no description both select the not-institution
        // message.
        val descriptionId = if (passwordRequirement?.description == null) {
            R.string.dialog_change_password_not_institution_message
        } else {
            R.string.dialog_change_password_message
        }

        activity.supportFragmentManager.apply {
            // The literal tag "javaClass" is the same one passed to show() below, so this finds a
            // dialog that an earlier call left open.
            findFragmentByTag("javaClass")?.let {
                beginTransaction().remove(it)
                        .commit()
            }
        }

        AlertFragment.newInstance(
                activity.getString(R.string.dialog_change_password_title),
                activity.getString(descriptionId),
                true
        ).apply {
            initializeClickListener(ChangePasswordDialogClickHandler(this@ShowChangePasswordDialogAction.activity))
            show(this@ShowChangePasswordDialogAction.activity.supportFragmentManager, "javaClass")
        }
    }
}
