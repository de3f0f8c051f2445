/*
 * Ties one summary request to the activity's lifecycle: it is sent in onPostCreate, its result
 * reaches the subclass through load, and it is unsubscribed in onDestroy. sendEmailReport reuses
 * the same shared entity and ids.
 */
package com.zenvoria.android.scoring

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvoria.android.dashboard.SummaryResponse
import com.zenvoria.android.homescreen.screen.ReportSender
import com.zenvoria.android.main.app.Utils
import rx.Subscription

/** Fetches the summary of sessionIdsCSV (set by the subclass in onCreate) and hands it to load(). */
abstract class SessionSummaryActivity : AppCompatActivity() {
    var sessionIdsCSV: String = ""
    var parentSessionId: Int = 0
    private val entity = SessionSummaryEntity.getInstance()
    private var summaryRequest: Subscription? = null

    abstract fun load(response: SummaryResponse)

    /**
     * Runs after onCreate, so the ids the subclass set are already in place. When the wrapped
     * result has no response, or the stream errors, the failure is only logged and load is not
     * called.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        summaryRequest = entity.sessionSummary(sessionIdsCSV, parentSessionId).subscribe({ nt ->
            nt.response?.let { load(it) } ?: Utils.logger(this).e(nt.netException ?: nt.apiException, "cannot load the session summary")
        }, { Utils.logger(this).e(it, "cannot load the session summary") })
    }

    override fun onDestroy() {
        summaryRequest?.unsubscribe()
        super.onDestroy()
    }

    fun sendEmailReport() = ReportSender(this, entity).send(sessionIdsCSV)
}
