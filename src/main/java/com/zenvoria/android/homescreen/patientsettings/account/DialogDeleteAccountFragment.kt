/*
 * Confirms deletion of the patient account in a full-screen dialog with a transparent background
 * and reports the outcome to a host-supplied DeleteClick. The host must call initializeDeleteClick
 * before any result or cancel arrives. The delete button only starts deletePatient on the view
 * model. The result comes back through two LiveData streams observed from onCreateView, and those
 * observers forward it to the callback.
 */
package com.zenvoria.android.homescreen.patientsettings.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.databinding.DialogDeleteClientBinding

class DialogDeleteAccountFragment : DialogFragment() {

    private lateinit var binding: DialogDeleteClientBinding

    private val deleteAccountViewModel: DeleteAccountViewModel by viewModels()

    /**
     * A lateinit property, so a callback fired before initializeDeleteClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deleteClick: DeleteClick

    interface DeleteClick {
        fun postDelete(successFlag: Boolean, message: String, title: String)
        fun postCancel()
    }

    fun initializeDeleteClick(deleteClick: DeleteClick) {
        this.deleteClick = deleteClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDeleteClientBinding.inflate(inflater, container, false)
        initLiveData()
        return binding.root
    }

    private fun initLiveData() {
        // Every response closes the dialog, but the host is told only when success is non-null, so
        // a response without it dismisses silently.
        val observer: Observer<ServiceSimple> = Observer { serviceSimple ->
            dismiss()
            if (serviceSimple.success != null) {
                deleteClick.postDelete(true, serviceSimple.success, getString(R.string.success))
            }
        }
        // Unlike the success path, a failure leaves the dialog open after reporting.
        val observerFailure: Observer<String> = Observer { deleteMessage ->
            deleteClick.postDelete(false, deleteMessage, getString(R.string.error))
        }
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        deleteAccountViewModel.deleteAccountResponse.observe(this, observer)
        deleteAccountViewModel.deleteAccountFailure.observe(this, observerFailure)
    }

    override fun onStart() {
        super.onStart()

        // Window sizing and button listeners are applied only when a dialog exists, which is the
        // case when the fragment is shown as a dialog.
        dialog?.let {
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding.deleteButton.setOnClickListener {
                deleteAccountViewModel.deletePatient()
            }

            binding.cancelButton.setOnClickListener {
                // Dismisses before notifying, so the host's postCancel runs with the dismissal
                // already requested.
                dismiss()
                deleteClick.postCancel()
            }
        }
    }

    companion object {

        fun newInstance(): DialogDeleteAccountFragment {
            return DialogDeleteAccountFragment()
        }
    }
}
