/*
 * Fills the account form from the current user and saves edits back through UserController. The
 * delete button is shown only outside the clinician app. It opens a confirmation dialog that
 * reports back through DeleteClick to postDelete or postCancel. A successful delete logs the user
 * out once the result alert is acknowledged.
 */
package com.zenvoria.android.homescreen.patientsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zenvoria.android.dialog.AlertFragment
import com.zenvoria.android.homescreen.patientsettings.account.DialogDeleteAccountFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.popup.AlertPopup
import com.zenvoria.android.user.CTUser
import rx.android.schedulers.AndroidSchedulers

/** Edits the signed-in user's name and e-mail; patients can delete their account here. */
class SettingsAccountInfoFragment : Fragment(), DialogDeleteAccountFragment.DeleteClick {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings_account_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The user is read once, when the view is created, so the form does not follow later
        // changes to the user.
        val user = UserStore.instance.subject.value?.user?.response
        val name = view.findViewById<EditText>(R.id.accountNameEdit).apply { setText(user?.nickname()) }
        val email = view.findViewById<EditText>(R.id.accountEmailEdit).apply { setText(user?.email()) }
        view.findViewById<Button>(R.id.accountSaveButton).setOnClickListener {
            // With no signed-in user, the save tap does nothing.
            user ?: return@setOnClickListener
            // Both fields are trimmed and set as nickname and email on a builder started from the
            // current user; the other fields keep the values read earlier.
            UserController.instance.updateCurrentUser(user.toBuilder().nickname(name.text.toString().trim()).email(email.text.toString().trim()).build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ AlertPopup.showUpdatedToast(context) }, { e -> context?.let { Toast.makeText(it, e.message ?: it.getString(R.string.error), Toast.LENGTH_LONG).show() } })
        }
        view.findViewById<Button>(R.id.deleteAccountButton).apply {
            visibility = if (Utils.isClinicianApp()) View.GONE else View.VISIBLE
            setOnClickListener {
                // The fragment registers itself so the dialog's outcome comes back to postDelete
                // or postCancel. The dialog is shown in the child fragment manager, which ties it
                // to this fragment.
                DialogDeleteAccountFragment.newInstance().apply { initializeDeleteClick(this@SettingsAccountInfoFragment) }
                    .show(childFragmentManager, "DeleteAccountDialog")
            }
        }
    }

    /**
     * The result alert is shown whether or not the deletion worked. Only a success logs out, and
     * only when the alert's click listener fires.
     */
    override fun postDelete(successFlag: Boolean, message: String, title: String) {
        AlertFragment.newInstance(title, message, true).apply {
            initializeClickListener { if (successFlag) CTUser.getInstance().logOut(false) }
        }.show(childFragmentManager, "DeleteAccountResult")
    }

    /**
     * Nothing needs to happen when the user backs out of the dialog.
     */
    override fun postCancel() {}

    companion object {
        fun newInstance() = SettingsAccountInfoFragment()
    }
}
