/*
 * Drives the home screen's move into a scheduled session. It asks HomeScreensService to start,
 * defer or fetch the next activity, and enqueues each Retrofit call with a callback. When a
 * session response arrives, it loads the session into SessionManager, opens the first task's
 * instructions screen and finishes the calling activity. Launching a task waits on TaskTypeCache:
 * if the cache is empty or refreshing, task types are fetched and stored first, and only then does
 * the launch run. Activities implementing HomeActionHandler are told when loading starts, and
 * session starts log an analytics event that carries the customer status when one is set.
 */
package com.zenvoria.android.homescreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.zenvoria.android.assessment.Baseline04Activity
import com.zenvoria.android.assessment.Baseline07Activity
import com.zenvoria.android.assessment.Baseline07aActivity
import com.zenvoria.android.assessment.ClinicianTaskSummaryActivity
import com.zenvoria.android.assessment.TaskSummaryActivity
import com.zenvoria.android.homescreen.data.ActionButtonData
import com.zenvoria.android.homescreen.data.Baseline04Data
import com.zenvoria.android.homescreen.data.Baseline07Data
import com.zenvoria.android.homescreen.data.Baseline07aData
import com.zenvoria.android.homescreen.data.NextActivityResponse
import com.zenvoria.android.homescreen.data.NoneData
import com.zenvoria.android.homescreen.data.TaskSummaryData
import com.zenvoria.android.main.HomeworkInstructionsActivity
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.services.HomeScreensService
import com.zenvoria.android.main.features.tasks.TaskEntity
import com.zenvoria.android.parade.ParadeFactory
import com.zenvoria.android.share.taskdata.SessionData
import com.zenvoria.android.share.taskdata.TaskData
import com.zenvoria.android.share.tasks.types.TaskTypeData
import com.zenvoria.android.task.SessionManager
import com.zenvoria.android.task.TaskTypeCache
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.AppsFlyerSdkHelper
import com.zenvoria.android.util.Constants
import com.zenvoria.android.util.FirebaseAnalyticsHelper

import java.util.Locale

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Response

import rx.lang.kotlin.onErrorReturnNull

import timber.log.Timber

class FlowsHelper {

    companion object {

        const val LOG_TAG: String = "UserFlows"

        /**
         * Builds a session-action call from the session's homescreenAction and scheduleId, then
         * branches on the raw action string. Any action other than the two handled strings builds
         * the call and does nothing more.
         */
        @JvmStatic
        fun handleNoneData(activity: Activity,
                           mixedData: NextActivityResponse,
                           homeScreensService: HomeScreensService,
                           taskEntity: TaskEntity,
                           analyticsBus: AnalyticsBus) {
            // Throws instead of returning, so a response without session data fails at once rather
            // than being silently skipped.
            val sessionData = mixedData.sessionData
                    ?: throw NullPointerException("no session data available")

            val actionType = SessionData.ActionType.fromString(sessionData.homescreenAction)
            val responseData = homeScreensService.sessionAction(
                    "${CTUser.getInstance().userId}",
                    actionType.toString().toLowerCase(Constants.DEFAULT_LOCALE),
                    SessionData.SessionType.SCHEDULED,
                    "${sessionData.scheduleId}"
            )

            if (sessionData.homescreenAction == "START_THERAPY_SESSION") {
                Utils.logger(this).d("Start therapy session")
                startTherapySession(responseData, activity, taskEntity)
            } else if (sessionData.homescreenAction == "START_ASSESSMENT_SESSION") {
                Utils.logger(this).d("Start assessment session")
                // The assessment branch builds its own call from the schedule id, so the call made
                // above is handed on only in the therapy branch.
                val scheduledId = "${sessionData.scheduleId}"
                startAssessmentSession(scheduledId, actionType, homeScreensService, taskEntity, activity, analyticsBus)
            }
        }

        /**
         * Loads the session into SessionManager, then routes on the first task. A
         * subjective_assessment task goes through startNextParade; any other type opens homework
         * instructions, with the too-hard button shown only for assessment sessions.
         */
        @JvmStatic
        fun handleStartSessionResponse(activity: Activity,
                                       response: Response<SessionData>,
                                       taskEntity: TaskEntity,
                                       isAssessmentSession: Boolean,
                                       analyticsBus: AnalyticsBus) {
            if (isAssessmentSession) Timber.tag(LOG_TAG).d("[Start Assessment Session] response: '${response.body()}'")
            else Timber.tag(LOG_TAG).d("[Start Therapy Session] response: '${response.body()}'")

            SessionManager.getInstance().fillData(response.body())

            // Throws if the body is null or the session has no tasks; only the first task decides
            // the route.
            val data = response.body()!!.tasks.first()

            // The cache instance is asserted non-null, so a null from getInstance throws here.
            val taskTypeCache = TaskTypeCache.getInstance(activity)!!

            if (data.taskType == "subjective_assessment") {
                startNextParade(activity, response.body()!!, taskEntity, true, analyticsBus)
            } else {
                val extras = Bundle()
                extras.putBoolean("SHOW_TOO_HARD_BUTTON", isAssessmentSession);
                runWhenTaskTypesAreLoaded(
                        taskTypeCache,
                        taskEntity,
                        // Built once the task types are loaded; the intent may be null. Extras are attached only when it exists.
                        NextHomeworkInstructionsAction(isAssessmentSession, { ParadeFactory.getIntentForNextHomeworkInstructions(activity , data.taskType, data.resourceUrl)?.putExtras(extras) }, activity)
                )
            }
        }

        /**
         * goToHomeScreenRunnable defaults to null and is only passed on to
         * AssessmentSessionCallback, which receives the response asynchronously after enqueue.
         */
        @JvmStatic
        fun startAssessmentSession(scheduleId: String,
                                   actionType: SessionData.ActionType,
                                   homeScreensService: HomeScreensService,
                                   taskEntity: TaskEntity,
                                   activity: Activity,
                                   analyticsBus: AnalyticsBus,
                                   goToHomeScreenRunnable: (() -> Unit)? = null) {
            Timber.tag(LOG_TAG).d("[Start Assessment Session] scheduleId = '$scheduleId', actionType = '$actionType''")

            Utils.logger(this).d("Start assessment session")
            val responseData = homeScreensService.sessionAction(
                    "${CTUser.getInstance().userId}",
                    actionType.toString().toLowerCase(Constants.DEFAULT_LOCALE),
                    SessionData.SessionType.SCHEDULED,
                    scheduleId
            )

            // Loading is signalled before the request is enqueued, so the screen can show progress
            // while the call runs.
            if (activity is HomeActionHandler) {
                activity.handleActionLoadingStarted()
            }

            // For example, a status that renders as "trial" gives
            // "ct_start_scheduled_session_trial", while null gives the bare name. The ?. calls
            // skip logging when a helper has no instance.
            val customerStatus = CTUser.getInstance().customerStatus
            if (customerStatus == null) {
                AppsFlyerSdkHelper.instance?.logEvent("ct_start_scheduled_session", null)
                FirebaseAnalyticsHelper.instance?.logEvent("ct_start_scheduled_session", null)
            } else {
                AppsFlyerSdkHelper.instance?.logEvent("ct_start_scheduled_session_${customerStatus}", null)
                FirebaseAnalyticsHelper.instance?.logEvent("ct_start_scheduled_session_${customerStatus}", null)
            }

            responseData.enqueue(AssessmentSessionCallback(actionType, activity, goToHomeScreenRunnable, taskEntity, analyticsBus));
        }

        /**
         * Fills SessionManager before waiting on task types, so the session is already stored when
         * the deferred launch runs.
         */
        @JvmStatic
        fun startNextParade(activity: Activity,
                            sessionData: SessionData,
                            taskEntity: TaskEntity,
                            isAssessmentSession: Boolean = false,
                            analyticsBus: AnalyticsBus) {
            SessionManager.getInstance().fillData(sessionData);
            // Only the first task is launched, and an empty task list throws here.
            val data = sessionData.tasks.first()
            val taskTypeCache = TaskTypeCache.getInstance(activity)!!

            runWhenTaskTypesAreLoaded(
                    taskTypeCache, taskEntity, StartNextParadeAction(activity, data, analyticsBus, isAssessmentSession))
        }

        /**
         * Maps a next-activity response to the screen that shows it, choosing the clinician
         * summary screen in the clinician app. NoneData throws UnsupportedOperationException, and
         * any unlisted type falls back to PatientHomeActivity.
         */
        @JvmStatic
        fun getActivityScreenClass(response: NextActivityResponse): Class<out Activity> =
                when (response) {
                    is Baseline04Data -> Baseline04Activity::class.java
                    is Baseline07Data -> Baseline07Activity::class.java
                    is Baseline07aData -> Baseline07aActivity::class.java
                    is TaskSummaryData ->
                        if (Utils.isClinicianApp()) ClinicianTaskSummaryActivity::class.java
                        else TaskSummaryActivity::class.java
                    is NoneData -> throw UnsupportedOperationException()
                    else -> PatientHomeActivity::class.java
                }

        /**
         * Takes a call that is already built, signals loading, logs the same start event as
         * assessment sessions, and enqueues the call with TherapySessionCallback.
         */
        @JvmStatic
        fun startTherapySession(call: Call<SessionData>,
                                activity: Activity,
                                taskEntity: TaskEntity) {
            Timber.tag(LOG_TAG).d("[Start Therapy Session]")

            if (activity is HomeActionHandler) {
                activity.handleActionLoadingStarted()
            }

            val customerStatus = CTUser.getInstance().customerStatus
            if (customerStatus == null) {
                AppsFlyerSdkHelper.instance?.logEvent("ct_start_scheduled_session", null)
                FirebaseAnalyticsHelper.instance?.logEvent("ct_start_scheduled_session", null)
            } else {
                AppsFlyerSdkHelper.instance?.logEvent("ct_start_scheduled_session_${customerStatus}", null)
                FirebaseAnalyticsHelper.instance?.logEvent("ct_start_scheduled_session_${customerStatus}", null)
            }

            call.enqueue(TherapySessionCallback(activity, taskEntity))
        }

        /**
         * The session started after deferring is startScheduleId when it is set, otherwise
         * scheduleId.
         */
        @JvmStatic
        fun deferAssessment(action: ActionButtonData,
                            homeScreensService: HomeScreensService,
                            activity: Activity,
                            entity: TaskEntity,
                            goToHomeScreenRunnable: (() -> Unit)?,
                            analyticsBus: AnalyticsBus) {
            val deferScheduleId = action.deferScheduleId
            val scheduleId = action.startScheduleId ?: action.scheduleId
            val startSessionScheduleId = "$scheduleId"

            // If either id is null, no request is sent and no loading is signalled. The check is
            // made on the nullable ids rather than on the string form, which would read "null".
            if (deferScheduleId != null && scheduleId != null) {
                if (activity is HomeActionHandler) {
                    activity.handleActionLoadingStarted()
                }
                homeScreensService.deferAssessment(
                        "${CTUser.getInstance().userId}",
                        deferScheduleId,
                        startSessionScheduleId
                )
                        .enqueue(DeferAssessmentCallback(activity, goToHomeScreenRunnable, entity, analyticsBus))
            }
        }

        fun handleSelectedDoLater(activity: Activity,
                                  homeScreensService: HomeScreensService,
                                  goToHomeScreenRunnable: (() -> Unit)?) {
            if (activity is HomeActionHandler) {
                activity.handleActionLoadingStarted()
            }
            homeScreensService.getNextActivity(
                    "${CTUser.getInstance().userId}",
                    NavigationContext.SELECTED_DO_LATER)
                    .enqueue(DoLaterCallback(activity, goToHomeScreenRunnable))
        }

        // Runs the function at once when task types are cached, otherwise after loading them
        private fun runWhenTaskTypesAreLoaded(taskTypeCache: TaskTypeCache, taskEntity: TaskEntity,
                                              function: () -> Unit) {
            // A refresh in progress counts as not loaded, so the types are fetched again rather
            // than read mid-update. The cache listener is attached before the run listener so the
            // function sees the stored list. On error both listeners are skipped, the failure is
            // logged and replaced with null so the bare subscribe() receives no error, and the
            // function never runs.
            if (taskTypeCache.updateInProgress || taskTypeCache.isEmpty()) {
                taskEntity.taskTypes()
                        .doOnNext(CacheTaskTypesListener(taskTypeCache))
                        .doOnNext(RunWhenLoadedListener(function))
                        .doOnError { e ->
                            Utils.logger(this).e(e, "cannot obtain task types")
                        }
                        .onErrorReturnNull()
                        .subscribe()
            } else {
                function.invoke()
            }
        }

        /**
         * Building the intent waits until invoke, which runs only once task types are available;
         * the caller is finished right after the instructions screen is started.
         */
        private class NextHomeworkInstructionsAction(private val isAssessmentSession: Boolean,
                                                     private val intent: () -> Intent?,
                                                     private val activity: Activity)
            : () -> Unit {
            override fun invoke() {
                HomeworkInstructionsActivity.startNextParade(activity, intent())
                activity.finish()
            }
        }

        /**
         * Stores networkTry.response in the cache unchanged.
         */
        private class CacheTaskTypesListener(private val taskTypeCache: TaskTypeCache)
            : (NetworkTry<List<TaskTypeData>>) -> Unit {
            override fun invoke(networkTry: NetworkTry<List<TaskTypeData>>) {
                taskTypeCache.setTaskTypeList(networkTry.response)
            }
        }

        /**
         * Ignores the emitted value and only runs the stored function.
         */
        private class RunWhenLoadedListener(private val function: () -> Unit)
            : (NetworkTry<List<TaskTypeData>>) -> Unit {
            override fun invoke(networkTry: NetworkTry<List<TaskTypeData>>) {
                function.invoke()
            }
        }

        /**
         * Holds what launchNextParade needs, so the launch can run later from
         * runWhenTaskTypesAreLoaded.
         */
        private class StartNextParadeAction(private val activity: Activity,
                                            private val data: TaskData,
                                            private val analyticsBus: AnalyticsBus,
                                            private val isAssessmentSession: Boolean = false)
            : () -> Unit {
            override fun invoke() {
                launchNextParade(activity, data, analyticsBus, isAssessmentSession)
            }

        }

        /**
         * Starts the instructions flow by task type with two no-op callbacks, then finishes the
         * caller. taskType must be non-null, or the !! throws.
         */
        private fun launchNextParade(activity: Activity, data: TaskData, analyticsBus: AnalyticsBus, isAssessmentSession: Boolean = false) {
            HomeworkInstructionsActivity.startNextParade(
                    activity,
                    data.taskType!!,
                    {},
                    {},
                    Bundle().apply {
                        // For example, an assessment session with a subjective_assessment task
                        // gets false, any other assessment task gets true, and a therapy session
                        // always gets false.
                        putBoolean("SHOW_TOO_HARD_BUTTON", isAssessmentSession && data.taskType != "subjective_assessment")
                    },
                    analyticsBus
            )
            activity.finish()
        }
    }

}
