/*
 * Shows the current user's report summary as one line of text. onViewCreated loads the summary
 * through SummaryFragment.load, which unwraps the HTTP result and delivers it on the main thread.
 * onDestroyView unsubscribes, so a response that arrives after the view is gone never writes into
 * it.
 */
package com.zenvoria.android.advancedmode.progressNote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvoria.android.advancedmode.summary.SummaryFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.user.CTUser
import rx.Subscription

/** The current patient's progress in one line: tasks completed and their accuracy. */
class ProgressNoteFragment : Fragment() {
    private var subscription: Subscription? = null

    /**
     * There is no layout file: the root view is the TextView itself, which is what lets
     * onViewCreated cast its view argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The user id is turned into a string for the request path. With 12 task results and an
        // accuracy of 0.839, the text gets 12 and 83, because toInt truncates instead of rounding.
        subscription = SummaryFragment.load(NetworkRepo.patientService.reportSummary("${CTUser.getInstance().currentUserId}")).subscribe({
            (view as TextView).text = getString(R.string.progress_note_text, it.taskResults.size, (it.accuracy * 100).toInt())
        }, { Utils.logger(this).e(it, "cannot load the progress note") })
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getInstance() = ProgressNoteFragment()
    }
}
