/*
 * Shows a full-screen confirmation dialog with a transparent background and an optional message,
 * created through newInstance, which stores a type and a message in the arguments bundle. onAttach
 * requires the host context to implement OkClick. onCreate reads the arguments back. onStart, once
 * the dialog exists, fills the views and wires the OK button. Pressing OK dismisses through a
 * fragment-manager lookup and, for the two known types, calls the host's postDismiss.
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

import com.zenvoria.android.main.databinding.DialogEmailInvitationBinding

import kotlin.NotImplementedError

class DialogEmailInvitationFragment : DialogFragment() {

    private lateinit var binding: DialogEmailInvitationBinding
    private lateinit var okClick: OkClick
    /**
     * Zero is the default when no type argument is present; onStart dismisses the dialog
     * immediately in that case.
     */
    private var instanceType = 0
    /**
     * An empty message leaves whatever text the layout already gives invitationMessage.
     */
    private var message = ""

    companion object {
        private const val KEY_INSTANCE_TYPE = "instanceType"
        private const val KEY_MESSAGE = "message"
        const val START_CLIENT_WITH_HOMEWORK = 1
        const val FORGOT_PASSWORD_SUCCESS = 2

        /**
         * The values go into arguments rather than fields, so they survive fragment recreation and
         * onCreate can read them back.
         */
        fun newInstance(instanceType: Int, message: String): DialogEmailInvitationFragment {
            val fragment = DialogEmailInvitationFragment()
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
        message = requireArguments().getString(KEY_MESSAGE, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEmailInvitationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before onCreate. A host that is not an OkClick fails here with
        // NotImplementedError, so okClick is set whenever the OK listener can run.
        if (context is OkClick) {
            okClick = context
        } else throw NotImplementedError("Host activity should implement OkClick")
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // dialog is null when the fragment is not shown as a dialog, and then nothing is styled or
        // wired.
        if (dialog != null) {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Dismissing here does not end onStart, so the views and listener below are still set
            // up.
            if (instanceType == 0) {
                dismissDialog()
            }

            if (message.isNotEmpty()) {
                binding.invitationMessage.text = message
            }
            // For FORGOT_PASSWORD_SUCCESS the "invitation sent" line is hidden, leaving only the
            // message.
            if (instanceType == FORGOT_PASSWORD_SUCCESS) {
                binding.invitationSentText.visibility = View.GONE
            }
            binding.okButton.setOnClickListener {
                dismissDialog()
                // Any type other than the two constants only closes the dialog.
                when (instanceType) {
                    START_CLIENT_WITH_HOMEWORK, FORGOT_PASSWORD_SUCCESS -> okClick.postDismiss()
                }
            }
        }
    }

    interface OkClick {
        fun postDismiss()
    }


    private fun dismissDialog() {
        // This looks up the literal tag "javaClass". If no fragment has that tag, or it is another
        // class, nothing is dismissed, so the dialog must be shown under that tag.
        val prev = activity?.supportFragmentManager?.findFragmentByTag("javaClass")
        if (prev != null && prev is DialogEmailInvitationFragment) {
            prev.dismiss()
        }
    }
}
