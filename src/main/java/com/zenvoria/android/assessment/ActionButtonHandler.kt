/*
 * Dispatches one action button by its action string to the matching FlowsHelper flow. The services
 * are read once, when the handler is created. goToHomeScreen is both the fallback and the exit
 * that the flows receive.
 */
package com.zenvoria.android.assessment

import android.app.Activity
import com.zenvoria.android.homescreen.FlowsHelper
import com.zenvoria.android.homescreen.data.ActionButtonData
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.features.tasks.TaskEntity
import com.zenvoria.android.share.taskdata.SessionData
import com.zenvoria.android.user.CTUser

/** Runs a home or summary button's action through FlowsHelper; anything else goes home. */
class ActionButtonHandler(private val activity: Activity) {
    private val homeScreensService = NetworkRepo.homeScreensService
    private val taskEntity = TaskEntity.getInstance()
    private val analyticsBus = AnalyticsBus.getInstance()

    fun handleAction(data: ActionButtonData?, sessionData: SessionData?, goToHomeScreen: () -> Unit) {
        // The button's schedule id wins over the session's. The template turns a missing id into
        // the text "null", so with both absent the request carries "null".
        val scheduleId = "${data?.scheduleId ?: sessionData?.scheduleId}"
        // A null button falls through to the home screen. CONTINUE goes home when the session is
        // null or has no tasks; otherwise the isNullOrEmpty check has already proved sessionData
        // non-null for the !!.
        when (data?.action) {
            "START_THERAPY_SESSION" -> FlowsHelper.startTherapySession(homeScreensService.sessionAction("${CTUser.getInstance().userId}",
                "start_therapy_session", SessionData.SessionType.SCHEDULED, scheduleId), activity, taskEntity)
            "START_ASSESSMENT_SESSION" -> FlowsHelper.startAssessmentSession(scheduleId, SessionData.ActionType.START_ASSESSMENT_SESSION,
                homeScreensService, taskEntity, activity, analyticsBus, goToHomeScreen)
            "DEFER" -> FlowsHelper.deferAssessment(data, homeScreensService, activity, taskEntity, goToHomeScreen, analyticsBus)
            "DO_LATER" -> FlowsHelper.handleSelectedDoLater(activity, homeScreensService, goToHomeScreen)
            "CONTINUE" -> if (sessionData?.tasks.isNullOrEmpty()) goToHomeScreen()
                else FlowsHelper.startNextParade(activity, sessionData!!, taskEntity, true, analyticsBus)
            else -> goToHomeScreen()
        }
    }
}
