/*
 * Shows a yes/no choice for a patient link and either continues the transfer to email setup or
 * disables the link between the signed-in user and the patient. onCreateView inflates the layout
 * and keeps the yes/no block and the back/next bar, then onActivityCreated registers this view
 * with the presenter and wires every button. The two choice buttons update
 * shouldProceedToHomework, which decides what the next button does. On a "no", the presenter's
 * disableAccount gets the current user id and the patient id from the arguments. showSuccess then
 * shows a toast and closes the activity with RESULT_OK.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect.transferMain

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.zenvoria.android.advancedmode.clinician.transferToDirect.TransferBaseFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.databinding.CommonBackAndNextButtonsBinding
import com.zenvoria.android.main.databinding.FragmentTransferMainBinding
import com.zenvoria.android.main.databinding.TransferPatientYesNoBlockBinding
import com.zenvoria.android.user.CTUser

class TransferMainFragment : TransferBaseFragment(), TransferMainMVP.View {

    val presenter = TransferMainPresenter()

    private lateinit var binding: FragmentTransferMainBinding

    private lateinit var commonBackAndNextButton: CommonBackAndNextButtonsBinding
    private lateinit var yesNoBlock: TransferPatientYesNoBlockBinding

    /**
     * Starts false, becomes true after a "yes" tap and false after a "no" tap; only read by the
     * next button's click handler.
     */
    private var shouldProceedToHomework = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransferMainBinding.inflate(inflater, container, false)

        yesNoBlock = binding.fragmentTransferMainContent.controls
        commonBackAndNextButton = binding.signupAccountCommonBackAndNextButtons

        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter.initView(this)

        // Next stays disabled until switchSelectorState runs after either choice button is tapped,
        // so the click handler never runs with the default value of shouldProceedToHomework.
        commonBackAndNextButton.nextButton.isEnabled = false
        commonBackAndNextButton.nextButton.text = getString(R.string.action_remove)
        commonBackAndNextButton.nextButton.setOnClickListener {
            if (shouldProceedToHomework) {
                getTransferNavigation()?.showEmailSetup()
            } else {
                // Disabled before the request so a second tap can't send another disable call
                // while the first is pending.
                commonBackAndNextButton.nextButton.isEnabled = false
                var parentId = CTUser.getInstance().userId
                // requireArguments throws if the fragment was not built with arguments; getLong
                // returns 0 when PATIENT_ID is absent, so getInstance should be used to create
                // this fragment.
                presenter.disableAccount(parentId, requireArguments().getLong(PATIENT_ID))
            }
        }
        yesNoBlock.transferPositiveButton.setOnClickListener {
            switchSelectorState(true)
        }
        yesNoBlock.transferNegativeButton.setOnClickListener {
            switchSelectorState(false)
        }
        // Close reports RESULT_OK to the caller, while back below finishes without setting a
        // result.
        binding.closeButton.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        binding.signupAccountCommonBackAndNextButtons.backButton.setOnClickListener {
            activity?.finish()
        }
    }

    override fun showSuccess() {
        Toast.makeText(context, R.string.your_accounts_are_now_disconnected, Toast.LENGTH_LONG)
            .show()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun switchSelectorState(isPositiveResult: Boolean) {
        // Keeps exactly one of the two buttons selected, e.g. a "yes" tap gives positive selected
        // and negative unselected.
        yesNoBlock.transferNegativeButton.isSelected = !isPositiveResult
        yesNoBlock.transferPositiveButton.isSelected = isPositiveResult

        binding.signupAccountCommonBackAndNextButtons.nextButton.isEnabled = true
        shouldProceedToHomework = isPositiveResult
    }

    override fun getFragmentTag(): String {
        return "TransferMainFragment"
    }

    companion object {
        private const val PATIENT_ID = "PATIENT_ID"
        /**
         * Stores the patient id in the arguments bundle so it survives fragment recreation and can
         * be read when the disable request is sent.
         */
        fun getInstance(patientId: Long): TransferMainFragment {
            val fragment = TransferMainFragment().apply {
                arguments = Bundle().apply {
                    putLong(PATIENT_ID, patientId)
                }
            }
            return fragment
        }
    }

}
