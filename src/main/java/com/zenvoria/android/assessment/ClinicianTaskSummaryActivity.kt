/*
 * Shows a clinician the summary of a finished task session. Accuracy comes from the
 * TaskSummaryData parcelable in the intent (or mock data behind a dev flag), while level counts,
 * latency figures and baseline details arrive from ClinicianTaskSummaryViewModel LiveData, which
 * onResume asks to load for the current patient and parent session. Button taps go through
 * handleAction, which logs analytics and hands off to ActionButtonHandler. The primary button can
 * first open a homework invite dialog; its decline callbacks and an OK result from the email
 * screen (request code 9030) go on with the stored primaryButtonData.
 */
package com.zenvoria.android.assessment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.zenvoria.android.advancedmode.clinician.homework.DialogInviteForHomeWork
import com.zenvoria.android.advancedmode.clinician.patientList.email.PatientEmailActivity
import com.zenvoria.android.dashboard.HomeworkPrompt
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
import com.zenvoria.android.main.databinding.ClinicianTaskSummaryBinding
import com.zenvoria.android.main.features.user.User
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.scoring.SessionSummaryEntity
import com.zenvoria.android.task.SessionManager
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.DevConstants
import com.zenvoria.android.util.SharedPrefHelper
import timber.log.Timber

class ClinicianTaskSummaryActivity : BaselineActivity(), DialogInviteForHomeWork.ButtonClick {

    private lateinit var clinicianTaskSummaryBinding: ClinicianTaskSummaryBinding
    private lateinit var taskSummaryData: TaskSummaryData
    /**
     * Shared session summary singleton, also handed to ReportSender in onCreate.
     */
    private val sessionSummaryEntity = SessionSummaryEntity.getInstance()
    /**
     * Gates the homework dialog; set to false once the email screen returns OK, so later primary
     * taps skip straight to the action.
     */
    private var showDialog = true

    private lateinit var reportSender: ReportSender

    private val clinicianTaskSummaryViewModel: ClinicianTaskSummaryViewModel by viewModels()
    override fun getTitleTextView(): TextView? {
        return null
    }

    override fun getSubTitleTextView(): TextView? {
        return null
    }

    override fun getCathyImageView(): ImageView? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the base class's viewStub. This must run before the observers and view setup
        // below, because they all use this lateinit binding.
        clinicianTaskSummaryBinding = ClinicianTaskSummaryBinding.bind(viewStub)
        reportSender = ReportSender(this, sessionSummaryEntity)

        // These observers only copy ready-made strings into views. Values appear after
        // getTaskSummary, called in onResume, posts them.
        clinicianTaskSummaryViewModel.totalTaskLevelAndCounts.observe(
            this
        ) { clinicianTaskSummaryBinding.taskSummaryLevels.text = it }
        clinicianTaskSummaryViewModel.completedTaskCount.observe(
            this
        ) { clinicianTaskSummaryBinding.noOfItemsCompleted.text = it }
        clinicianTaskSummaryViewModel.avgLatency.observe(
            this
        ) { clinicianTaskSummaryBinding.average.text = it }
        clinicianTaskSummaryViewModel.minLatency.observe(
            this
        ) { clinicianTaskSummaryBinding.minimum.text = it }
        clinicianTaskSummaryViewModel.maxLatency.observe(
            this
        ) { clinicianTaskSummaryBinding.maximum.text = it }
        // Baseline and its date are not shown raw but formatted into string resources.
        clinicianTaskSummaryViewModel.baseLine.observe(
            this
        ) {
            clinicianTaskSummaryBinding.baseline.text = getString(
                R.string.task_summary_baseline,
                it
            )
        }
        clinicianTaskSummaryViewModel.baselineDateSet.observe(
            this
        ) {
            clinicianTaskSummaryBinding.dateSet.text = getString(
                R.string.task_summary_date_set,
                it
            )
        }

        // One-shot event: completeEventFinish resets the flag after handling, so a redelivered
        // true value does not finish again.
        clinicianTaskSummaryViewModel.eventFinish.observe(this) {
            if (it) {
                finish()
                clinicianTaskSummaryViewModel.completeEventFinish()
            }
        }

        // Same one-shot reset pattern as eventFinish, applied to logout.
        clinicianTaskSummaryViewModel.eventLogout.observe(this) {
            if (it) {
                logout()
                clinicianTaskSummaryViewModel.completeEventLogout()
            }
        }

        val extras = intent?.extras

        // Without the dev flag, missing extras or a missing "MIXED_DATA" entry throw
        // IllegalArgumentException. The cast throws if the parcelable is a different
        // NextActivityResponse type.
        taskSummaryData =
            if (!DevConstants.USE_MOCK_FOR_TASK_SUMMARY)
                (extras?.getParcelable<NextActivityResponse>("MIXED_DATA")
                    ?: throw IllegalArgumentException()) as TaskSummaryData
            else
                createMockTaskSummaryFinalData()

        // The "" default applies only when extras exist but lack the key; null extras give null
        // text.
        clinicianTaskSummaryBinding.assessmentTaskIntermediateFeedbackToolbar.toolbarTitleText.text =
            extras?.getString("displayname", "")
        clinicianTaskSummaryBinding.taskSummaryTitle.text = extras?.getString("displayname", "")

        // The intro prompt plays only when audio greeting and feedback is enabled in preferences.
        if (SharedPrefsHelperProvider.getInstance()
                .getAudioGreetingAndFeedbackEnabled()
        ) {
            val audioFilePath = PostSignUpDataHolder.getAudioPath("task_intro_prompt")
            playIntroSound(null, audioFilePath, taskSummaryData)
        }

        // Accuracy is a fraction scaled to percent, with null treated as 0. For example, 0.5
        // becomes 50.0, so the text shows "50.0%" and the bar progress is 50.
        val accuracyValue = (taskSummaryData.sessionData.accuracy ?: 0f) * 100
        clinicianTaskSummaryBinding.accuracyValue.text = "$accuracyValue%"
        clinicianTaskSummaryBinding.sessionAccuracyBar.progress =
            accuracyValue.toInt()

        // Marks a new baseline through the view model; the result comes back through the baseline
        // observers.
        clinicianTaskSummaryBinding.newBaseline.setOnClickListener {
            clinicianTaskSummaryViewModel.setIsBaseline()
        }

        analyticsBus.send(
            AnalyticsEvent(
                AnalyticsEvent.Types.UserViewScreen,
                AnalyticsEvent.Types.UserViewScreen.Subtypes.SESSION_SUMMARY
            )
        )

        clinicianTaskSummaryBinding.assessmentTaskIntermediateFeedbackToolbar.toolbarHelpButton.setOnClickListener {
            analyticsBus.send(
                AnalyticsEvent(
                    AnalyticsEvent.Types.UserTap,
                    AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_HELP,
                    AnalyticsEvent.createEventDataForHelpButton()
                )
            )
            showHelpDrawer()
        }

        clinicianTaskSummaryBinding.assessmentTaskIntermediateFeedbackToolbar.toolbarHomeButton.setOnClickListener { v: View? ->
            closeAndGoToHomeScreen()
        }

        // Kept in a field so the dialog callbacks and onActivityResult can repeat the same action
        // later. When it is null, the button is hidden.
        primaryButtonData = taskSummaryData.screenData.primaryButton
        primaryButtonData?.let { actionButtonData ->
            clinicianTaskSummaryBinding.primaryButton.text = actionButtonData.text
            clinicianTaskSummaryBinding.primaryButton.setOnClickListener {
                val homeworkPrompt: HomeworkPrompt? =
                    clinicianTaskSummaryViewModel.eventHomeworkPrompt.value
                // The dialog is used only when the view model flags it, a prompt is available and
                // showDialog is still true. If there is no current patient in that case, the tap
                // neither shows the dialog nor runs the action.
                if ((clinicianTaskSummaryViewModel.eventShowHomeworkPrompt.value == true)
                    && homeworkPrompt != null
                    && showDialog
                ) {
                    CTUser.getInstance().currentPatient?.let { user ->
                        val dialog =
                            DialogInviteForHomeWork.newInstance(user, homeworkPrompt)
                        dialog.show(
                            supportFragmentManager,
                            "javaClass"
                        )
                    }
                } else
                    handleAction(
                        primaryButtonData
                    )
            }
        } ?: Utils.hide(clinicianTaskSummaryBinding.primaryButton)

        // The secondary button never goes through the homework dialog.
        taskSummaryData.screenData.secondaryButton?.let { value ->
            clinicianTaskSummaryBinding.secondaryButton.text = value.text
            clinicianTaskSummaryBinding.secondaryButton.setOnClickListener {
                handleAction(
                    value
                )
            }
        } ?: Utils.hide(clinicianTaskSummaryBinding.secondaryButton)

        // Bundle.getInt returns 0 for a missing key, and null extras yield null ids. The message
        // key is taken from messageText2.
        analyticsBus.send(
            AnalyticsEvent(
                AnalyticsEvent.Types.UserViewScreen,
                AnalyticsEvent.Types.UserViewScreen.Subtypes.TASK_FEEDBACK,
                AnalyticsEvent.createEventDataForTaskSummaryScreen(
                    intent?.extras?.getInt("taskTypeId"),
                    intent?.extras?.getInt("SUBSESSION_ID")
                ) + (AnalyticsEvent.Data.Message to
                        AnalyticsEvent.Data.Message.Keys.fromText(taskSummaryData.screenData.messageText2))
            )
        )
    }

    /**
     * Created at construction with this activity; handleAction uses it for the actual navigation.
     */
    private val actionButtonHandler: ActionButtonHandler = ActionButtonHandler(this)

    override fun getLayoutResId(): Int = R.layout.clinician_task_summary

    /**
     * Reloads every time the activity resumes, including after returning from the email screen.
     * Nothing is requested when there is no current patient.
     */
    override fun onResume() {
        super.onResume()
        CTUser.getInstance().currentPatient?.let {
            clinicianTaskSummaryViewModel.getTaskSummary(
                it.id().toString(),
                SessionManager.getInstance().parentSessionId.toString()
            )
        }
    }

    /**
     * Logs the action, sends tap analytics, then delegates to ActionButtonHandler with the session
     * data and closeAndGoToHomeScreen as its callback.
     */
    private fun handleAction(actionButtonData: ActionButtonData?) {
        Timber.tag("UserFlows")
            .d("[ClinicianTaskSummaryActivity] handle action: $actionButtonData")
        // Only "CONTINUE" and "GO_TO_HOMESCREEN" map to a subtype; any other or null action maps
        // to null.
        sendAnalytics(
            when (actionButtonData?.action) {
                "CONTINUE" -> AnalyticsEvent.Types.UserTap.Subtypes.TASK_KEEP_GOING
                "GO_TO_HOMESCREEN" -> AnalyticsEvent.Types.UserTap.Subtypes.TASK_TAKE_BREAK
                else -> null
            },
            actionButtonData
        )

        actionButtonHandler.handleAction(
            actionButtonData,
            taskSummaryData.sessionData
        ) { closeAndGoToHomeScreen() }
    }

    private fun sendAnalytics(subType: AnalyticsEvent.Subtype?, actionButtonData: ActionButtonData?) {
        // When the subtype is null, no event is sent, so unmapped actions go untracked.
        subType?.let {
            analyticsBus.send(
                AnalyticsEvent(
                    AnalyticsEvent.Types.UserTap,
                    it,
                    AnalyticsEvent.createEventDataForTaskSummaryScreen(
                        intent?.extras?.getInt("taskTypeId"),
                        intent?.extras?.getInt("SUBSESSION_ID")
                    ) + mapOf(
                        AnalyticsEvent.Data.ObjectType to "button",
                        AnalyticsEvent.Data.Object to AnalyticsEvent.Data.Object.Keys.fromActionButtonData(actionButtonData)
                    )
                )
            )
        }
    }

    /**
     * Clears the saved advanced mode search value and logs the user out. It then starts patient
     * sign-up in a fresh task, clearing the back stack before finishing.
     */
    fun logout() {
        SharedPrefHelper.setAdvanceModeSearchValue(this, null)
        CTUser.getInstance().logOut(false)
        val patientSignUpIntent = PatientSignUpActivity.createIntent(this)
        patientSignUpIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(patientSignUpIntent)
        finish()
    }

    /**
     * Opens the email screen with request code 9030, which onActivityResult matches.
     */
    override fun postInviteClient(selectedUser: User, couponCode: String?) {

        PatientEmailActivity.newInstance(this, selectedUser, couponCode, 9030)
    }

    /**
     * Declining the invite continues with the primary button's action.
     */
    override fun notNow() {
        handleAction(primaryButtonData)
    }

    /**
     * Same as notNow: the primary action goes ahead.
     */
    override fun notApplicableForThisClient() {
        handleAction(primaryButtonData)
    }

    /**
     * Assigned in onCreate; it stays null when the screen data has no primary button.
     */
    private var primaryButtonData: ActionButtonData? = null
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for 9030 disables the dialog. A cancel leaves showDialog true, so the
        // next primary tap shows the dialog again.
        if (resultCode == RESULT_OK && requestCode == 9030) {
            showDialog = false
            handleAction(primaryButtonData)

        }
    }
}
