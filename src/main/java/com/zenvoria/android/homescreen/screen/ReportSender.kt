package com.zenvoria.android.homescreen.screen

import android.app.Activity
import android.widget.Toast
import com.zenvoria.android.scoring.SessionSummaryEntity

/** Asks the server to e-mail the report of the given sessions and tells the outcome. */
class ReportSender(private val activity: Activity, private val entity: SessionSummaryEntity) {
    fun send(sessionIdsCSV: String) {
        entity.emailReport(sessionIdsCSV).subscribe({ nt ->
            Toast.makeText(activity, nt.response?.success ?: nt.response?.error ?: nt.apiException?.exceptionMessage ?: nt.netException?.message,
                Toast.LENGTH_LONG).show()
        }, { Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show() })
    }
}
