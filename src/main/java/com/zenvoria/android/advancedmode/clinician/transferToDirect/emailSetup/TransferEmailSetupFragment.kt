/*
 * Collects an optional new email for a patient during a transfer to direct and passes it on to the
 * change-password step. onCreateView inflates the binding, attaches this view to the presenter and
 * creates the subscriptions. onActivityCreated loads the patient by the id in the arguments and
 * wires the controls. Next either navigates at once when the field is empty, or locks the screen
 * and asks the presenter to validate. The presenter answers through showEmailError or
 * showEmailCheckSuccess, and both unlock the screen again. onDestroy clears the subscriptions and
 * tears down the presenter.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect.emailSetup

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvoria.android.advancedmode.clinician.transferToDirect.TransferBaseFragment
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.databinding.CommonBackAndNextButtonsBinding
import com.zenvoria.android.main.databinding.FragmentTransferEmailSetupBinding
import com.zenvoria.android.main.features.user.User
import com.zenvoria.android.user.CTUser
import com.jakewharton.rxbinding.widget.RxTextView

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class TransferEmailSetupFragment : TransferBaseFragment(), TransferEmailSetupMVP.View {

    companion object {
        private const val PATIENT_ID = "PATIENT_ID"
        fun getInstance(patientId: Long): TransferEmailSetupFragment {
            val fragment = TransferEmailSetupFragment()
            val args = Bundle()
            args.putLong(PATIENT_ID, patientId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var commonBackAndNext: CommonBackAndNextButtonsBinding
    private lateinit var binding: FragmentTransferEmailSetupBinding

    val presenter = TransferEmailSetupPresenter()
    private lateinit var subscriptions: CompositeSubscription
    private lateinit var patient: User
    private var isClientSelected: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransferEmailSetupBinding.inflate(inflater, container, false)
        // The view is attached before any click can reach validateEmail, because the listeners are
        // only set later in onActivityCreated.
        presenter.initView(this)
        subscriptions = CompositeSubscription()
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The patient must be loaded before Next is clicked, since clickNext reads patient.email()
        // for validation.
        patient = CTUser.getInstance().getPatientById(requireArguments().getLong(PATIENT_ID))

        commonBackAndNext = binding.bottomButtons
        Utils.disableSpaces(binding.emailEdit)

        // The client option starts selected, which matches the initial value of isClientSelected.
        binding.controls.clientButton.setSelected(true)

        binding.controls.clientButton.setOnClickListener { switchSelectorState(true) }
        binding.controls.familyMemberButton.setOnClickListener { switchSelectorState(false) }

        binding.closeButton.setOnClickListener {
            activity?.setResult(RESULT_OK)
            activity?.finish()
        }

        commonBackAndNext.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        Utils.disableTemporary(commonBackAndNext.nextButton, 500L)
        commonBackAndNext.nextButton.setOnClickListener {
            clickNext()
        }

        // Clears a shown validation error once the field has text. Empty text is filtered out, so
        // emptying the field leaves the error in place.
        RxTextView.textChanges(binding.emailEdit)
            .filter { it.isNotEmpty() }
            .subscribe { binding.emailEdit.error = null }
            .addTo(subscriptions)
    }

    private fun clickNext() {
        val email = binding.emailEdit.text.toString()
        // An empty field skips validation entirely. The flag passed on is whether the family
        // member button is selected, whatever the local name says.
        if (email.isEmpty()) {
            val isClientSelector = binding.controls.familyMemberButton.isSelected
            getTransferNavigation()?.showChangePassword(isClientSelector)
        } else {
            // Locks the input while validation runs, so the email and selector cannot change
            // before the presenter's callback unlocks them.
            setViewsState(false)
            presenter.validateEmail(email, patient.email())
        }
    }

    private fun setViewsState(isEnabled: Boolean) {
        binding.emailEdit.isFocusable = isEnabled
        binding.emailEdit.isFocusableInTouchMode = isEnabled
        commonBackAndNext.nextButton.isEnabled = isEnabled
        commonBackAndNext.backButton.isEnabled = isEnabled
        binding.controls.clientButton.isEnabled = isEnabled
        binding.controls.familyMemberButton.isEnabled = isEnabled
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the CompositeSubscription created in onCreateView. Clearing it stops the
        // text-change listener set in onActivityCreated.
        subscriptions.clear()
        presenter.tearDown()
    }

    private fun switchSelectorState(isClient: Boolean) {
        binding.controls.clientButton.isSelected = isClient
        binding.controls.familyMemberButton.isSelected = !isClient
        isClientSelected = isClient
    }

    override fun showEmailError(error: String) {
        binding.emailEdit.error = error
        setViewsState(true)
    }

    override fun showEmailCheckSuccess(email: String) {
        // Navigates with the validated email and the family member selection, then re-enables the
        // views.
        getTransferNavigation()?.showChangePassword(binding.controls.familyMemberButton.isSelected,email)
        setViewsState(true)
    }

    override fun getFragmentTag(): String = "TransferEmailSetupFragment"
}
