/*
 * Shows a full-screen dialog on a transparent background, with a title, an optional message and
 * one button whose label the caller chooses. newInstance stores the texts and the hideMessage flag
 * in arguments, onCreate copies them into fields, onCreateView inflates the binding, and onStart
 * applies them and wires the button. Only the click callback is kept outside the arguments. Unlike
 * the plain alert, empty texts are shown as they are here, and only a missing callback closes the
 * dialog.
 */
package com.zenvoria.android.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvoria.android.main.databinding.DialogAlertSingleButtonBinding

class AlertSingleButtonFragment : DialogFragment(){

    private lateinit var binding: DialogAlertSingleButtonBinding
    private  var message: String = ""
    private  var title: String = ""
    private  var firstButtonTitle: String = ""
    private  var hideMessage: Boolean = false
    /**
     * Kept only in memory. Call initializeFClickListener before the fragment is attached; a
     * dialog restored without it (as after re-creation by the system) is closed in onStart.
     */
    private var fClick: (() -> Unit)? = null

    fun initializeFClickListener(fClick: (() -> Unit)?) {
        this.fClick = fClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = requireArguments().getString("message","")
        title = requireArguments().getString("title","")
        // The label is read from the "firstButton" key, the same key newInstance writes.
        firstButtonTitle = requireArguments().getString("firstButton","")
        hideMessage = requireArguments().getBoolean("hideMessage",false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAlertSingleButtonBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If no dialog exists yet, the safe call does nothing, and the check in onStart is what
        // closes it.
        if (fClick == null)
        {
            dialog?.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (fClick == null)
            {
                dialog.dismiss()
            }
            binding.message.setText(message)
            binding.title.setText(title)
            binding.okButton.setText(firstButtonTitle)
            // The callback runs while the dialog is still showing, and the button then always
            // closes the dialog.
            binding.okButton.setOnClickListener {
                fClick?.invoke()
                dialog.dismiss()
            }
            // GONE takes the message view out of layout, so it leaves no blank gap where the text
            // would have been.
            if (hideMessage)
            {
                hideMessage()
            }
        }
    }

    private fun hideMessage() {
        binding.message.visibility = View.GONE
    }

    companion object {
        /**
         * hideMessage defaults to false, so the message is shown unless the caller asks otherwise.
         * Attach the button callback afterwards with initializeFClickListener.
         */
        fun newInstance(title: String,
                        message: String,
                        firstButtonText: String,
                        hideMessage: Boolean = false): AlertSingleButtonFragment {
            val dialog = AlertSingleButtonFragment()
            val args = Bundle()
            args.putString("title",title)
            args.putString("message", message)
            args.putString("firstButton", firstButtonText)
            args.putBoolean("hideMessage",hideMessage)
            dialog.arguments = args
            return dialog
        }
    }
}
