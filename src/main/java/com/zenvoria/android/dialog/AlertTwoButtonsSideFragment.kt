/*
 * Shows a full-screen dialog on a transparent background, with a title, an optional message and
 * two buttons side by side, each with a caller-chosen label and its own callback. newInstance puts
 * the texts and the hideMessage flag in arguments, and onCreate copies them into fields.
 * onCreateView inflates the binding, and onStart sizes the window, fills the views and wires both
 * buttons. The two callbacks are held only in memory and both must be set before the dialog
 * starts, because either one being null closes it.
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
import com.zenvoria.android.main.databinding.DialogAlertTwoSideBySideBinding

class AlertTwoButtonsSideFragment : DialogFragment() {

    private lateinit var binding: DialogAlertTwoSideBySideBinding
    private  var message: String = ""
    private  var title: String = ""
    private  var firstButtonTitle: String = ""
    private  var secondButtonTitle: String = ""
    private  var hideMessage: Boolean = false
    /**
     * fClick drives the first button (okButton) and sClick drives the second (cancelButton).
     */
    private var fClick: (() -> Unit)? = null
    private var sClick: (() -> Unit)? = null

    fun initializeFClickListener(fClick: (() -> Unit)?) {
        this.fClick = fClick
    }

    fun initializeSClickListener(sClick: (() -> Unit)?) {
        this.sClick = sClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = requireArguments().getString("message","")
        title = requireArguments().getString("title","")
        firstButtonTitle = requireArguments().getString("firstButton","")
        // Each label has its own key, "firstButton" or "secondButton", matching what newInstance
        // writes.
        secondButtonTitle = requireArguments().getString("secondButton","")
        hideMessage = requireArguments().getBoolean("hideMessage",false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAlertTwoSideBySideBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without its callbacks (as after re-creation by the system) the dialog is closed in onStart.
        if (fClick == null)
        {
            dialog?.dismiss()
        }

        if (sClick == null)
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
            // Setting only fClick still leaves sClick null, so the dialog is dismissed even though
            // the first button would have worked.
            if (fClick == null || sClick == null)
            {
                dialog.dismiss()
            }
            binding.message.setText(message)
            binding.title.setText(title)
            binding.okButton.setText(firstButtonTitle)
            binding.cancelButton.setText(secondButtonTitle)
            // Each button runs its callback first and then closes the dialog, so neither button
            // leaves the dialog open.
            binding.okButton.setOnClickListener {
                fClick?.invoke()
                dialog.dismiss()
            }
            binding.cancelButton.setOnClickListener {
                sClick?.invoke()
                dialog.dismiss()
            }
            // Collapsing the message with GONE removes it from layout rather than leaving an empty
            // space.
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
         * hideMessage defaults to false. After creating the dialog, call both
         * initializeFClickListener and initializeSClickListener, or onStart will dismiss it.
         */
        fun newInstance(title: String,
                        message: String,
                        firstButtonText: String,
                        secondButtonText: String,
                        hideMessage: Boolean = false): AlertTwoButtonsSideFragment {
            val dialog = AlertTwoButtonsSideFragment()
            val args = Bundle()
            args.putString("title",title)
            args.putString("message", message)
            args.putString("firstButton", firstButtonText)
            args.putString("secondButton", secondButtonText)
            args.putBoolean("hideMessage",hideMessage)
            dialog.arguments = args
            return dialog
        }
    }
}
