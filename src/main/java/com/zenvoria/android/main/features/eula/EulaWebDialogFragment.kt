/*
 * Shows EULA HTML in a full-screen DialogFragment. The body has its links recoloured once in
 * newInstance and is kept across recreation under the "body" key of the saved-state bundle. The
 * layout is inflated in onCreateView and wired in onViewCreated, and onStart stretches the dialog
 * window to fill the screen.
 */
package com.zenvoria.android.main.features.eula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils

import kotlin.TypeCastException
import kotlin.jvm.JvmStatic

class EulaWebDialogFragment : DialogFragment() {

    /**
     * This must be set, by newInstance or by the restore in onCreate, before onViewCreated or
     * onSaveInstanceState reads it. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var body: String

    companion object {
        @JvmStatic
        fun newInstance(body: String): EulaWebDialogFragment {
            return EulaWebDialogFragment().apply {
                // Recolouring happens only here, so a body restored from saved state is not
                // processed a second time.
                this.body = Utils.changeWebviewLinkColours(body)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog re-created by the system gets back the body saved below.
        savedInstanceState?.getString("body")?.let { body = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("body", body)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_eula, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists. A fragment shown without a dialog
        // skips this.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val webViewCloseButton: Button = view.findViewById(R.id.fullscreen_web_view_close_button) as Button
            val webViewDoneButton: Button = view.findViewById(R.id.fullscreen_web_view_done_button) as Button
            val webView = view.findViewById(R.id.fullscreen_web_view) as WebView?
            val webViewInstructions: TextView = view.findViewById(R.id.fullscreen_web_view_instructions) as TextView

            webViewInstructions.setText(R.string.title_eula)
            // Both buttons only dismiss the fragment and do no Flow navigation.
            webViewCloseButton.setOnClickListener { dismiss() }
            webViewDoneButton.setOnClickListener { dismiss() }

            webView?.loadDataWithBaseURL("", body, "text/html", "UTF-8", null)
        } catch (te: TypeCastException) {
            Utils.logger(this).w("Absorbed TypeCastException described by AN-94 $te")
        } catch (re: RuntimeException) {
            // Insurance for all the other exceptions that may occur
            Utils.logger(this).w("Absorbed RuntimeException described by AN-94 $re")
        }
    }
}
