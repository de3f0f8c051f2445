/*
 * Shows a full-screen success dialog with a transparent background whose text comes from the
 * arguments set by newInstance. onAttach checks that the host implements OkClick, onCreate
 * restores the type and message, and onStart styles the window, sets the text and wires OK. The OK
 * button closes the dialog, then routes by numeric type to one of the host's two callbacks.
 */
package com.zenvoria.android.advancedmode.clinician.patientList

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.zenvoria.android.main.databinding.DialogPasswordChangedSuccessfullyBinding

import kotlin.NotImplementedError

class DialogPwdChangedSuccessFragment : DialogFragment() {

    private lateinit var binding: DialogPasswordChangedSuccessfullyBinding
    private lateinit var okClick: OkClick
    /**
     * Zero means no type was supplied and causes an immediate dismissal in onStart.
     */
    private var instanceType = 0
    /**
     * This is always written to binding.message in onStart, so an empty value replaces the
     * layout's text with nothing.
     */
    private var successMessage = ""

    companion object {
        private const val KEY_INSTANCE_TYPE = "instanceType"
        private const val KEY_MESSAGE = "message"

        /**
         * Type and message travel in the arguments bundle so they are restored after recreation.
         */
        fun newInstance(instanceType: Int, message: String): DialogPwdChangedSuccessFragment {
            val fragment = DialogPwdChangedSuccessFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_INSTANCE_TYPE, instanceType)
                putString(KEY_MESSAGE, message)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instanceType = requireArguments().getInt(KEY_INSTANCE_TYPE, 0)
        successMessage = requireArguments().getString(KEY_MESSAGE, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This inflates with the fragment's own layoutInflater property, not the inflater
        // parameter.
        binding = DialogPasswordChangedSuccessfullyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OkClick fails here with NotImplementedError, before
        // onCreate runs.
        if (context is OkClick) {
            okClick = context
        } else throw NotImplementedError("Host activity should implement DialogPwdChangedSuccessFragment.OkClick")
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // When the fragment is not shown as a dialog, dialog is null and no view is filled or
        // wired.
        if (dialog != null) {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.message.text = successMessage
            // Dismissal does not return early, so the OK listener is still attached.
            if (instanceType == 0) {
                dismissDialog()
            }
            binding.okButton.setOnClickListener {
                dismissDialog()
                // Instance types decide which host callback runs; other types only dismiss
                when (instanceType) {
                    // For example, type 9031 calls postDismiss, 9033 calls postDismissSecondary,
                    // and 9003 matches no branch.
                    9001, 9005, 9031, 9032 -> okClick.postDismiss()
                    9002, 9033 -> okClick.postDismissSecondary()
                }
            }
        }
    }

    interface OkClick {
        fun postDismiss()
        fun postDismissSecondary()
    }


    private fun dismissDialog() {
        // Only a fragment of this class registered under the tag "javaClass" is dismissed;
        // otherwise the call does nothing.
        val prev = activity?.supportFragmentManager?.findFragmentByTag("javaClass")
        if (prev != null && prev is DialogPwdChangedSuccessFragment) {
            prev.dismiss()
        }
    }
}
