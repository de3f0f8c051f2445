/*
 * A dialog where the patient enters a therapist's user id, password and client name to link that
 * therapist. Done disables itself, shows the progress bar and sends the request, and the answer
 * comes back on the main thread. On success it shows the server's message, refreshes the current
 * user and closes the dialog; on failure it puts the error on the user-id field. errorOf turns a
 * failed NetworkTry into the text shown, and the remove dialog uses it too.
 */
package com.zenvoria.android.homescreen.patientsettings.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.json.JacksonConfig
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.databinding.DialogAddTherapistBinding
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.user.CTUser
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** The patient links a therapist by the therapist's user id and password. */
class AddTherapistDialogFragment : DialogFragment() {
    private lateinit var binding: DialogAddTherapistBinding
    /**
     * Kept so onDestroyView can drop a pending request, so its callbacks never touch a destroyed
     * binding.
     */
    private var subscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAddTherapistBinding.inflate(inflater, container, false)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.doneButton.setOnClickListener { addTherapist() }
        return binding.root
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        subscription = null
        super.onDestroyView()
    }

    private fun addTherapist() = with(binding) {
        // Disabling Done stops a second tap from sending the request again; both result paths turn
        // it back on.
        doneButton.isEnabled = false
        progressBar.visibility = View.VISIBLE
        // The user id and client name are trimmed of surrounding spaces; the password is sent
        // exactly as typed.
        NetworkRepo.getPatientSettingsService().addTherapist("${CTUser.getInstance().userId}", therapistUserId.text.toString().trim(),
            therapistPassword.text.toString(), therapistClientName.text.toString().trim())
            .map { ApiUtils.tryCall(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nt ->
                progressBar.visibility = View.GONE
                doneButton.isEnabled = true
                // Only a set success text closes the dialog; an answer without one, even from a
                // reachable server, is shown as an error through errorOf.
                nt.response?.success?.let {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                    UserController.instance.refreshCurrentUser()
                    dismiss()
                } ?: run { therapistUserId.error = errorOf(nt) }
            }, { progressBar.visibility = View.GONE; doneButton.isEnabled = true; therapistUserId.error = it.message })
            .also { subscription = it }
    }
}

/** The server's error text of a failed call. */
internal fun errorOf(nt: NetworkTry<*>): String? =
    nt.apiException?.exceptionMessage?.let { runCatching { JacksonConfig.MAPPER.readValue(it, ServiceSimple::class.java).error }.getOrNull() ?: it }
        ?: nt.netException?.message
