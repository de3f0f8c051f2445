/*
 * Shows the change-password form and sends the change once the three fields pass local checks.
 * onViewCreated wires the save button. The request's subscription is kept so onDestroyView can
 * drop it, and then no result reaches a view that is gone.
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
import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.popup.AlertPopup
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/** Changes the signed-in user's password from the settings drawer. */
class ClinicianSettingsChangePasswordFragment : Fragment() {
    private var subscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val current = view.findViewById<EditText>(R.id.currentPasswordEdit)
        val new = view.findViewById<EditText>(R.id.newPasswordEdit)
        val repeat = view.findViewById<EditText>(R.id.repeatPasswordEdit)
        view.findViewById<Button>(R.id.changePasswordSaveButton).setOnClickListener {
            // The checks run in order and stop at the first failure, which is shown on that field:
            // blank current, blank new, then a repeat that differs. Whitespace-only input counts
            // as blank. For example, new "abc" with repeat "abd" marks only the repeat field.
            when {
                current.text.isBlank() -> current.error = getString(R.string.current_password_blank)
                new.text.isBlank() -> new.error = getString(R.string.new_password_blank)
                // The strings are compared exactly, so a difference in case or a trailing space
                // counts as a mismatch.
                new.text.toString() != repeat.text.toString() -> repeat.error = getString(R.string.password_re_enter_password_mismatch)
                else -> subscription = UserEntity.instance.changePassword(UserStore.instance.subject.value?.user?.response?.username() ?: "",
                    current.text.toString(), new.text.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Success means a non-null message in the response; the current user is
                        // refreshed before the updated toast. A response without the message shows
                        // a generic error, and a thrown error shows its own message.
                        if (it.response?.success != null) { UserController.instance.refreshCurrentUser(); AlertPopup.showUpdatedToast(context) }
                        else Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
                    }, { Toast.makeText(context, it.message, Toast.LENGTH_LONG).show() })
            }
        }
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = ClinicianSettingsChangePasswordFragment()
    }
}
