/*
 * Shows the summary screen after a task: it loads a TaskSummaryData from the launching intent, or
 * a mock when a dev flag is set, then fills the texts, the accuracy bar and up to two action
 * buttons and reports a screen-view analytics event. onCreate must bind the layout and load the
 * data first, because the button listeners and handleAction read taskSummaryData later. A button
 * tap goes through handleAction, which sends a tap event and then hands the action to
 * ActionButtonHandler along with a callback that returns to the home screen.
 */
package com.zenvoria.android.assessment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zenvoria.android.homescreen.createMockTaskSummaryFinalData
import com.zenvoria.android.homescreen.data.ActionButtonData
import com.zenvoria.android.homescreen.data.NextActivityResponse
import com.zenvoria.android.homescreen.data.TaskSummaryData
import com.zenvoria.android.homescreen.screen.ReportSender
import com.zenvoria.android.main.BaselineActivity
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.SharedPrefsHelperProvider
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder
import com.zenvoria.android.main.databinding.TaskSummaryBinding
import com.zenvoria.android.scoring.SessionSummaryEntity
import com.zenvoria.android.util.DevConstants
import timber.log.Timber

class TaskSummaryActivity : BaselineActivity() {

    private lateinit var binding: TaskSummaryBinding

    private val sessionSummaryEntity = SessionSummaryEntity.getInstance()
    private lateinit var taskSummaryData: TaskSummaryData
    /**
     * Built when the field is initialised, so it receives this activity before onCreate has run.
     */
    private val actionButtonHandler = ActionButtonHandler(this)
    private lateinit var reportSender: ReportSender

    override fun getCathyImageView(): ImageView = binding.cathyImage
    override fun getTitleTextView(): TextView = binding.messageText1
    override fun getSubTitleTextView(): TextView = binding.messageText2
    override fun getLayoutResId() = R.layout.task_summary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything reads binding, since the view getters above dereference this
        // lateinit field.
        binding = TaskSummaryBinding.bind(viewStub)

        reportSender = ReportSender(this, sessionSummaryEntity)

        val extras = intent?.extras

        taskSummaryData = if (DevConstants.USE_MOCK_FOR_TASK_SUMMARY) {
            createMockTaskSummaryFinalData()
        } else {
            // Missing extras or a missing "MIXED_DATA" entry throws IllegalArgumentException, and
            // a NextActivityResponse that is not a TaskSummaryData fails the cast. Either way
            // onCreate crashes.
            val parcelable = extras?.getParcelable<NextActivityResponse>("MIXED_DATA")
            (parcelable ?: throw IllegalArgumentException()) as TaskSummaryData
        }


        bindTextsAndImage(taskSummaryData)

        // Falls back to an empty title when the key is absent, but yields null when the intent has
        // no extras at all.
        binding.assessmentTaskIntermediateFeedbackToolbar.toolbarTitleText.text = extras?.getString("displayname", "")

        val sharedPreferences = SharedPrefsHelperProvider.getInstance()
        // The intro prompt plays only when the stored preference enables audio greeting and
        // feedback.
        if (sharedPreferences.getAudioGreetingAndFeedbackEnabled()) {
            val audioPathFromPrefs = PostSignUpDataHolder.getAudioPath("task_intro_prompt")
            playIntroSound(null, audioPathFromPrefs, taskSummaryData)
        }

        // Accuracy is a fraction that is truncated to a whole percent. For example, 0.876 becomes
        // 87.6 and then 87, and a null accuracy shows 0.
        val accuracy = taskSummaryData.sessionData.accuracy?.toFloat() ?: 0f
        val percentage = (accuracy * 100).toInt()
        binding.sessionAccuracyBar.progress = percentage

        binding.assessmentTaskIntermediateFeedbackToolbar.toolbarHelpButton.setOnClickListener {
            analyticsBus.send(
                AnalyticsEvent(
                    AnalyticsEvent.Types.UserTap,
                    AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_HELP,
                    AnalyticsEvent.createEventDataForHelpButton()
                )
            )
            showHelpDrawer()
        }

        binding.assessmentTaskIntermediateFeedbackToolbar.toolbarHomeButton.setOnClickListener {
            closeAndGoToHomeScreen()
        }

        // Each button is shown only when the screen data supplies it; otherwise it is hidden.
        val primaryButtonData = taskSummaryData.screenData.primaryButton
        if (primaryButtonData != null) {
            binding.primaryButton.text = primaryButtonData.text
            binding.primaryButton.setOnClickListener { handleAction(primaryButtonData) }
        } else {
            Utils.hide(binding.primaryButton)
        }

        val secondaryButtonData = taskSummaryData.screenData.secondaryButton

        if (secondaryButtonData != null) {
            binding.secondaryButton.text = secondaryButtonData.text
            binding.secondaryButton.setOnClickListener { handleAction(secondaryButtonData) }
        } else {
            Utils.hide(binding.secondaryButton)
        }

        // Bundle.getInt returns 0 for a missing key, so the ids are 0 when a key is missing and
        // null only when there are no extras.
        AnalyticsEvent(
            AnalyticsEvent.Types.UserViewScreen, AnalyticsEvent.Types.UserViewScreen.Subtypes.TASK_FEEDBACK,
            AnalyticsEvent.createEventDataForTaskSummaryScreen(
                extras?.getInt("taskTypeId"),
                extras?.getInt("SUBSESSION_ID")
            ) + (AnalyticsEvent.Data.Message to AnalyticsEvent.Data.Message.Keys.fromText(taskSummaryData.screenData.messageText2))
        ).run(analyticsBus::send)
    }

    private fun handleAction(actionButtonData: ActionButtonData?) {
        Timber.tag("UserFlows").d("[TaskSummaryActivity] handle action: $actionButtonData")

        sendAnalytics(actionButtonData)

        // Analytics are sent before delegating. Whether and when the home-screen callback runs is
        // decided by ActionButtonHandler.
        actionButtonHandler.handleAction(actionButtonData, taskSummaryData.sessionData) {
            closeAndGoToHomeScreen()
        }
    }

    private fun sendAnalytics(actionButtonData: ActionButtonData?) {
        // Only the CONTINUE and GO_TO_HOMESCREEN actions map to a tap subtype. Any other action,
        // or a null button, sends no event.
        val subtype = when (actionButtonData?.action) {
            "CONTINUE" -> AnalyticsEvent.Types.UserTap.Subtypes.TASK_KEEP_GOING
            "GO_TO_HOMESCREEN" -> AnalyticsEvent.Types.UserTap.Subtypes.TASK_TAKE_BREAK
            else -> null
        }
        subtype?.let {
            val extras = intent?.extras
            val taskTypeId = extras?.getInt("taskTypeId")
            val subSessionId = extras?.getInt("SUBSESSION_ID")
            // The tap event reuses the screen's task and subsession ids and adds the object type
            // "button" and a key derived from the tapped button's data.
            val data = AnalyticsEvent.createEventDataForTaskSummaryScreen(
                taskTypeId,
                subSessionId
            ) + (AnalyticsEvent.Data.ObjectType to "button") + (AnalyticsEvent.Data.Object to
                    AnalyticsEvent.Data.Object.Keys.fromActionButtonData(actionButtonData)
                    )
            AnalyticsEvent(
                AnalyticsEvent.Types.UserTap,
                subtype,
                data
            ).run(analyticsBus::send)
        }
    }

}
