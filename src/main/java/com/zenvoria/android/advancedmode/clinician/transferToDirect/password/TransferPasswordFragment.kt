/*
 * The last step before success. It looks up the client by the id in its arguments and prefills the
 * username field. On Next it sends the typed username and password, and only if that succeeded
 * does it request the transfer, with the family flag and e-mail from the arguments. Both calls run
 * in one chain on the io scheduler, so a failure in either stops the chain and shows its message
 * on the username field. Success replaces this step with the success screen, without back stack.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.zenvoria.android.advancedmode.clinician.removePatient.errorText
import com.zenvoria.android.advancedmode.clinician.transferToDirect.TransferActivity
import com.zenvoria.android.advancedmode.clinician.transferToDirect.TransferBaseFragment
import com.zenvoria.android.advancedmode.clinician.transferToDirect.TransferSuccessFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.network.values.ChangePasswordObject
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.user.CTUser
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Sets the username and password of the client's direct account, then transfers the client. */
class TransferPasswordFragment : TransferBaseFragment() {
    override fun getFragmentTag() = "TransferPasswordFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transfer_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val patient = CTUser.getInstance().getPatientById(args.getLong(PATIENT_ID))
        val username = view.findViewById<EditText>(R.id.usernameEdit).apply { setText(patient.username()) }
        val password = view.findViewById<EditText>(R.id.passwordEdit)
        view.findViewById<Button>(R.id.nextButton).setOnClickListener { next ->
            val clinicianId = CTUser.getInstance().userId
            // Disabled while the chain runs and re-enabled only on error, so one tap sends one
            // pair of requests.
            next.isEnabled = false
            // The ids go as strings here, while the transfer call takes the clinician id as it is.
            // The following map throws the result's API exception, else its network exception, so
            // flatMap starts the transfer only when neither is set.
            UserController.instance.updateUsernameAndPassword(clinicianId.toString(), patient.id().toString(),
                ChangePasswordObject(username.text.toString().trim(), password.text.toString()))
                .map { (it.apiException ?: it.netException)?.let { e -> throw e } }
                .flatMap { UserController.instance.transferPatientToDirect(clinicianId, patient, args.getBoolean(IS_FAMILY), args.getString(EMAIL)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Uses the nickname when it is set, else the username; if the host is not a
                    // TransferActivity, nothing is shown.
                    val name = if (patient.nickname().isNullOrEmpty()) patient.username() else patient.nickname()
                    (activity as? TransferActivity)?.show(TransferSuccessFragment.getInstance(name), false)
                }, {
                    username.error = errorText(it)
                    next.isEnabled = true
                })
        }
    }

    companion object {
        private const val PATIENT_ID = "PATIENT_ID"
        private const val IS_FAMILY = "IS_FAMILY"
        private const val EMAIL = "EMAIL"

        /**
         * The e-mail may be null; both isFamily and email reach the transfer call unchanged.
         */
        fun getInstance(patientId: Long, isFamily: Boolean, email: String?) = TransferPasswordFragment().apply {
            arguments = Bundle().apply {
                putLong(PATIENT_ID, patientId)
                putBoolean(IS_FAMILY, isFamily)
                putString(EMAIL, email)
            }
        }
    }
}
