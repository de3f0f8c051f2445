/*
 * A yes/no dialog that unlinks the patient's therapist on the server once Yes is tapped. The
 * request runs on an I/O thread and its answer is shown as a toast on the main thread, using
 * errorOf from the add dialog when there is no success text.
 */
package com.zenvoria.android.homescreen.patientsettings.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.user.CTUser
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Asks, then unlinks the patient's therapist. */
class RemoveTherapistDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.remove_therapist_question)
        .setNegativeButton(R.string.no, null)
        .setPositiveButton(R.string.yes) { _, _ ->
            val context = requireContext().applicationContext
            // The application context is taken before the request so the toast can still be shown
            // after the dialog has closed. The current user is refreshed after every answer that
            // reaches the first callback, successful or not; a thrown error only shows its
            // message.
            NetworkRepo.getPatientSettingsService().removeTherapist("${CTUser.getInstance().userId}")
                .map { ApiUtils.tryCall(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ nt -> Toast.makeText(context, nt.response?.success ?: errorOf(nt), Toast.LENGTH_LONG).show(); UserController.instance.refreshCurrentUser() },
                    { Toast.makeText(context, it.message, Toast.LENGTH_LONG).show() })
        }.create()
}
