/*
 * Shows the last screen of a transfer to direct. getInstance puts the patient name in the
 * arguments. onCreateView reads it back and formats it into two messages, and fills in the support
 * email from the global app data. The close button clears the current patient and goes back to
 * AdvancedModeActivity.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.advancedmode.AdvancedModeActivity
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.user.CTUser

class TransferSuccessFragment : TransferBaseFragment() {

    companion object {
        private const val PATIENT_NAME = "PATIENT_NAME"
        /**
         * Fragment arguments are restored when the fragment is recreated, so the name survives
         * even though no field holds it.
         */
        fun getInstance(patientName: String): TransferSuccessFragment {
            val args = Bundle()
            args.putString(PATIENT_NAME, patientName)
            val fragment = TransferSuccessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @BindView(R.id.transfer_success_1_text_view)
    lateinit var graz1TextView: TextView
    @BindView(R.id.transfer_success_2_text_view)
    lateinit var graz2TextView: TextView
    @BindView(R.id.support_email)
    lateinit var supportEmail: TextView

    override fun getFragmentTag(): String = "TransferSuccessFragment"



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_transfer_success, container, false)
        // Binding must happen before the lateinit views below are read, or reading them throws.
        ButterKnife.bind(this, view)
        // This is null when the fragment was built without getInstance, and both messages are then
        // formatted with null.
        val patientName = arguments?.getString(PATIENT_NAME)
        graz1TextView.text = getString(R.string.transfer_success_message_1, patientName)
        graz2TextView.text = getString(R.string.transfer_success_message_2, patientName)

        // When app data is not loaded, the support email keeps whatever text the layout gives it.
        GlobalAppData.getInstance().appData?.let {
            supportEmail.text = it.supportEmail
        }
        return view
    }

    @OnClick(R.id.close_button)
    fun closeClicked() {
        CTUser.getInstance().clearCurrentPatient()
        val intentToLoginAndClear = AdvancedModeActivity.getIntent(requireContext())
        // CLEAR_TOP finishes the activities above an existing AdvancedModeActivity in the back
        // stack, which drops the transfer screens.
        intentToLoginAndClear.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        requireContext().startActivity(intentToLoginAndClear)
    }
}
