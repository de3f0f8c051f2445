/*
 * Shows a message after a patient has been removed and reports the OK tap to the host. newInstance
 * puts the message in the arguments, onCreate reads it with an empty default, and onStart makes
 * the window full-screen and transparent, sets the text and wires the button. The host activity
 * must implement OkClick, or attaching throws.
 */
package com.zenvoria.android.advancedmode.clinician.removePatient

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvoria.android.main.databinding.DialogDeleteSuccessBinding

class DialogPatientDeleteSuccessFragment : DialogFragment() {
    private var message = ""
    private lateinit var binding: DialogDeleteSuccessBinding
    private lateinit var okClick: OkClick

    interface OkClick {
        fun postOk()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields the empty default, which onStart treats as nothing to show.
        message = requireArguments().getString(KEY_MESSAGE, "")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        if (context is OkClick) {
            okClick = context;
        } else {
            throw NotImplementedError("Host activity should implement OkClick")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDeleteSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        var dialog = dialog;
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

            // An empty message requests dismissal, but the following lines still set the text and
            // the button listener.
            if (message == "") {
                dismissDialog()
            }

            binding.deleteMessage.text = message

            binding.okButton.setOnClickListener {
                // Dismissal is requested before postOk, so the host handles the tap with the
                // dialog already closing.
                dismissDialog()
                okClick.postOk()
            }
        };
    }

    private fun dismissDialog() {
        // Dismisses only when the fragment tagged "javaClass" is a
        // DialogPatientDeleteSuccessFragment. Otherwise nothing happens.
        var fragment = activity?.supportFragmentManager?.findFragmentByTag("javaClass")
        if (fragment != null && fragment is DialogPatientDeleteSuccessFragment) {
            fragment.dismiss()
        }
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        fun newInstance(message: String): DialogPatientDeleteSuccessFragment {
            val dialogSuccessFragment = DialogPatientDeleteSuccessFragment()
            val bundle = Bundle()
            bundle.putString(KEY_MESSAGE,message)
            dialogSuccessFragment.arguments = bundle
            return dialogSuccessFragment
        }
    }
}
