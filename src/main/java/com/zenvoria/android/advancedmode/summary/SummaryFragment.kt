/*
 * Fills the summary layout from two independent requests for the current user: the report summary
 * (accuracy text and graph) and compliance (one tappable label per therapy day). Both
 * subscriptions go into one CompositeSubscription that is cleared when the view is destroyed. load
 * is the shared helper, also used by ProgressNoteFragment, that turns a Retrofit Result into
 * either its body or an error and moves delivery onto the main thread.
 */
package com.zenvoria.android.advancedmode.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.ViewUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/** The current patient's accuracy over all task results and the days of therapy (tap one for its details). */
class SummaryFragment : Fragment() {
    /**
     * clear() unsubscribes everything added so far but leaves the composite usable, so a later
     * onViewCreated can add to it again; unsubscribe() would instead cancel every later addition
     * immediately.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val service = NetworkRepo.patientService
        val id = "${CTUser.getInstance().currentUserId}"
        subscriptions.add(load(service.reportSummary(id)).subscribe({ summary ->
            view.findViewById<TextView>(R.id.summaryAccuracyText).text = getString(R.string.percentage_result_template, "${(summary.accuracy * 100).toInt()}")
            // path() returns a missing node when a result has no "accuracy" field, and
            // floatValue() gives 0 for that or for any non-numeric value, so such results are
            // plotted at 0.
            view.findViewById<SummaryGraph>(R.id.summaryGraph).setAccuracies(summary.taskResults.map { it.path("accuracy").floatValue() })
        }, { Utils.logger(this).e(it, "cannot load the summary") }))
        val calendar = view.findViewById<LinearLayout>(R.id.calendarDays)
        // Days are appended in the order the server lists them, each labelled only with its day of
        // the month.
        subscriptions.add(load(service.compliance(id)).subscribe({ days ->
            days.forEach { day ->
                calendar.addView(TextView(context).apply {
                    text = "${day.date.day}"
                    // The popup gets the tapped label, the calendar row, the day's data and the
                    // calendar's absolute y position.
                    setOnClickListener { CalendarDayDetailsPopup(context).show(this, calendar, day, ViewUtils.getAbsoluteViewY(calendar)) }
                })
            }
        }, { Utils.logger(this).e(it, "cannot load the therapy days") }))
    }

    override fun onDestroyView() {
        subscriptions.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getInstance() = SummaryFragment()

        /**
         * Each result is unwrapped on the IO scheduler. A body is passed through. Without a body,
         * the transport error is thrown if there is one; otherwise an IllegalStateException
         * carries the HTTP code, so a 404 fails with "404", and a 204 with no body also fails with
         * "204".
         */
        fun <T> load(call: Observable<retrofit2.adapter.rxjava.Result<T>>): Observable<T> =
            call.subscribeOn(Schedulers.io()).map { it.response()?.body() ?: throw it.error() ?: IllegalStateException("${it.response()?.code()}") }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
