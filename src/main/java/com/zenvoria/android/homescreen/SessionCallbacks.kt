/*
 * Retrofit callbacks that move the app on after it starts a session or asks for the next activity.
 * Both public session callbacks delegate to the private StartSessionCallback. A successful start
 * with at least one task goes to FlowsHelper; anything else runs the go-home action, or shows an
 * error toast when there is none. Both public next-activity callbacks delegate to
 * NextActivityCallback, which opens the screen named by the response and finishes the current
 * activity.
 */
package com.zenvoria.android.homescreen

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.zenvoria.android.homescreen.data.NextActivityResponse
import com.zenvoria.android.homescreen.data.NoneData
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.features.tasks.TaskEntity
import com.zenvoria.android.share.taskdata.SessionData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A started session opens its first task; a refused or failed start goes home (or tells, when there is no way home). */
private abstract class StartSessionCallback(private val activity: Activity, private val goToHomeScreenRunnable: (() -> Unit)?,
                                            private val taskEntity: TaskEntity, private val analyticsBus: AnalyticsBus,
                                            private val isAssessmentSession: Boolean) : Callback<SessionData> {
    override fun onResponse(call: Call<SessionData>, response: Response<SessionData>) {
        // A successful reply counts as a failure when its body is null or its task list is empty,
        // since there is then no first task to open.
        if (response.isSuccessful && !response.body()?.tasks.isNullOrEmpty())
            FlowsHelper.handleStartSessionResponse(activity, response, taskEntity, isAssessmentSession, analyticsBus)
        else failed()
    }

    override fun onFailure(call: Call<SessionData>, t: Throwable) = failed()

    private fun failed() {
        // The toast appears only when goToHomeScreenRunnable is null. TherapySessionCallback
        // always passes null, so its failures always toast.
        goToHomeScreenRunnable?.invoke() ?: Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show()
    }
}

/**
 * The session counts as an assessment only for START_ASSESSMENT_SESSION; every other action type
 * sets the flag to false.
 */
class AssessmentSessionCallback(actionType: SessionData.ActionType, activity: Activity, goToHomeScreenRunnable: (() -> Unit)?,
                                taskEntity: TaskEntity, analyticsBus: AnalyticsBus) : Callback<SessionData>
        by object : StartSessionCallback(activity, goToHomeScreenRunnable, taskEntity, analyticsBus, actionType == SessionData.ActionType.START_ASSESSMENT_SESSION) {}

class TherapySessionCallback(activity: Activity, taskEntity: TaskEntity) : Callback<SessionData>
        by object : StartSessionCallback(activity, null, taskEntity, AnalyticsBus.getInstance(), false) {}

/** Shows the next activity the server names: its own screen, or the session it starts. */
private open class NextActivityCallback(private val activity: Activity, private val goToHomeScreenRunnable: (() -> Unit)?) : Callback<NextActivityResponse> {
    override fun onResponse(call: Call<NextActivityResponse>, response: Response<NextActivityResponse>) {
        when (val data = response.body()) {
            // A null body runs the go-home action when there is one; otherwise nothing happens.
            null -> goToHomeScreenRunnable?.invoke()
            is NoneData -> FlowsHelper.handleNoneData(activity, data, NetworkRepo.homeScreensService, TaskEntity.getInstance(), AnalyticsBus.getInstance())
            else -> {
                // The data rides along as MIXED_DATA, the same key PatientHomeActivity reads, so
                // the target screen needs no second request.
                activity.startActivity(Intent(activity, FlowsHelper.getActivityScreenClass(data)).putExtra("MIXED_DATA", data))
                activity.finish()
            }
        }
    }

    override fun onFailure(call: Call<NextActivityResponse>, t: Throwable) {
        goToHomeScreenRunnable?.invoke()
    }
}

class DeferAssessmentCallback(activity: Activity, goToHomeScreenRunnable: (() -> Unit)?, entity: TaskEntity, analyticsBus: AnalyticsBus)
    : Callback<NextActivityResponse> by NextActivityCallback(activity, goToHomeScreenRunnable)

class DoLaterCallback(activity: Activity, goToHomeScreenRunnable: (() -> Unit)?)
    : Callback<NextActivityResponse> by NextActivityCallback(activity, goToHomeScreenRunnable)
