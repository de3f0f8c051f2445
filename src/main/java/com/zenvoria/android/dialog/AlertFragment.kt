/*
 * Shows a full-screen dialog on a transparent background, with a title, a message and one OK
 * button, built from arguments that newInstance puts in a Bundle. onCreate copies those arguments
 * into fields, onCreateView inflates the binding, and onStart sizes the window, fills the texts
 * and wires the button. The OK callback lives only in memory, set through initializeClickListener,
 * so it has to be supplied on the instance before the dialog starts.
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
import com.zenvoria.android.main.databinding.DialogMessageFragmentBinding

class AlertFragment : DialogFragment() {

    private lateinit var binding: DialogMessageFragmentBinding
    private  var message: String = ""
    private  var title: String = ""
    private var canDismiss: Boolean = false
    /**
     * Not part of the arguments, so it is not rebuilt with the fragment; it stays null unless
     * initializeClickListener is called again.
     */
    private var okClick: (() -> Unit)? = null

    fun initializeClickListener(okClick: (() -> Unit)?) {
        this.okClick = okClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as the default given here, which the check in onStart then treats as
        // a reason to dismiss.
        message = requireArguments().getString("message","")
        title = requireArguments().getString("title","")
        canDismiss = requireArguments().getBoolean("dismissFlag",false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMessageFragmentBinding.inflate(inflater,container,false)
      return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without an OK callback (as after re-creation by the system) the dialog is closed in onStart.
        if (okClick == null)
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
            // An empty title or message, or a missing OK callback, closes the dialog instead of showing it.
            if (message == "" || title == "" || okClick == null)
            {
                dialog.dismiss()
            }
            binding.messageText.setText(message)
            binding.titleText.setText(title)
            // When canDismiss is false the click only runs the callback and the dialog stays open.
            // For example, newInstance("T", "M", false) leaves closing to the callback or to the
            // user. When it is true, dismissal is requested before the callback runs.
            binding.okButton.setOnClickListener {
                if (canDismiss) {
                    dialog.dismiss()
                }
                okClick?.invoke()
            }
        }
    }

    companion object {
        /**
         * The flag is stored under "dismissFlag" and decides whether OK closes the dialog. Set the
         * callback on the returned instance with initializeClickListener.
         */
        fun newInstance(title: String, message: String,dismissFlag: Boolean): AlertFragment {
            val dialog = AlertFragment()
            val args = Bundle()
            args.putString("title",title)
            args.putString("message", message)
            args.putBoolean("dismissFlag",dismissFlag)
            dialog.arguments = args
            return dialog
        }
    }
}
