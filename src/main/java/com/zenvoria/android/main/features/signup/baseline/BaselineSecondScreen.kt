/*
 * Shows the assessment intro and lets the start button run the patient's primary scheduled action
 * before opening the home screen. On inflate it sends intro analytics and disables the start
 * button. When internet is available, it switches the first user emission to the logged-in service
 * to load ScreenData on the main thread. Non-null data is handed to initActionButtonClickListener,
 * which wires and re-enables the button. A successful action ends in openHomeScreen and a failure
 * ends in handleOnError.
 */
package com.zenvoria.android.main.features.signup.baseline

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import butterknife.ButterKnife
import butterknife.OnClick
import com.zenvoria.android.bridge.LoggedInServiceHolder
import com.zenvoria.android.homescreen.NavigationContext
import com.zenvoria.android.homescreen.PatientHomeActivity
import com.zenvoria.android.homescreen.data.ScreenData
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.runWithInternet
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.services.PatientService
import com.zenvoria.android.main.data.resource.ResourceManager
import com.zenvoria.android.main.databinding.SignupBaselineSecondScreenBinding
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.SignupWizard
import com.zenvoria.android.main.features.tasks.TaskEntity
import com.zenvoria.android.main.features.user.loggedin.LoggedInService
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.share.taskdata.SessionData
import com.zenvoria.android.share.taskdata.SessionData.ActionType
import com.zenvoria.android.signup.v3.api.Diagnosis
import com.zenvoria.android.task.TaskTypeCache
import com.zenvoria.android.util.Constants
import com.zenvoria.android.main.R
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.addTo
import rx.lang.kotlin.subscribeWith

class BaselineSecondScreen(context: Context, attrs: AttributeSet)
	: SignupScreen<BaselineSecondKey>(context, attrs) {
	private val patientService = NetworkRepo.patientService
	private val taskEntity = TaskEntity.getInstance()
	private val analyticsBus = AnalyticsBus.getInstance()
	private val resourceManager= ResourceManager.getInstance()
	lateinit var binding : SignupBaselineSecondScreenBinding

	override fun onFinishInflate() {
		super.onFinishInflate()
		binding = SignupBaselineSecondScreenBinding.bind(this)
		ButterKnife.bind(this)

		val form = initialKey.parent.form()
		val diagnosis = SignupWizard.findPage(form, Diagnosis::class.java)

		analyticsBus.send(
				AnalyticsEvent(AnalyticsEvent.Types.UserViewScreen, AnalyticsEvent.Types.UserViewScreen.Subtypes.ASSESSMENT_INTRO,
						mapOf (AnalyticsEvent.Data.Domain to AnalyticsEvent.Data.Domain.Keys.fromSkillsList(diagnosis.skills()))))

		TaskTypeCache.getInstance(context).update()
		// This value is read once here and captured by the switchMap below.
		var loggedIn: LoggedInService? = LoggedInServiceHolder.getLoggedIn()

		binding.initialToolbar.toolbarTitleText.text = context.getString(R.string.assessment)

		binding.initialToolbar.toolbarHelpButton.setOnClickListener {
			help()
			analyticsBus.send(AnalyticsEvent(
					AnalyticsEvent.Types.UserTap, AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_HELP,
					AnalyticsEvent.createEventDataForHelpButton()))
		}
		// The button stays disabled until initActionButtonClickListener runs, and that happens
		// only for non-null ScreenData. A null result leaves it disabled. An error sends the user
		// home instead.
		binding.signupBaselineSecondBody.signupBaselineSecondStartButton.signupBaselineSecondStartButton.isEnabled=false
		(this.activity() as Activity).runWithInternet {
			// Only the first user emission is loaded. observeOn moves the result to the main
			// thread, where the analytics call and the view changes are made.
			user.subject.first()
					.switchMap { u->
						u.switchToLoggedIn(loggedIn, this)
					}
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith {
						onNext { screenData ->
							screenData?.also {
								analyticsBus.send(AnalyticsEvent(AnalyticsEvent.Types.PatientHomeLoadLoaded, eventData = it.eventData))
								initActionButtonClickListener(it, user.patient().id().toString())
							}
						}
						onError { t ->
							handleOnError(t)
						}
					}.addTo(subscriptions)
		}
	}


	/**
	 * Does the same as openHomeScreen after logging. finishAffinity finishes this activity and
	 * those below it in the task that share its affinity.
	 */
	internal fun handleOnError(throwable: Throwable) {
		logger(this).e(throwable, "Error occurred, open Home Screen as a fallback")

		activity().startActivity(PatientHomeActivity.createIntent(activity(), NavigationContext.TAPPED_HOMESCREEN_BUTTON))
		activity().finishAffinity()
	}

	internal fun openHomeScreen () {
		activity().startActivity(PatientHomeActivity.createIntent(activity(), NavigationContext.TAPPED_HOMESCREEN_BUTTON))
		activity().finishAffinity()
	}


	/**
	 * The trailing run block runs as soon as setOnClickListener returns, not on a tap, so
	 * attaching the listener also enables the button. Each tap disables the button first so that a
	 * repeat tap cannot send a second action. Nothing in this function enables it again.
	 */
	internal fun initActionButtonClickListener(screenData: ScreenData, patientId:String)=
			 binding.signupBaselineSecondBody.signupBaselineSecondStartButton.signupBaselineSecondStartButton
					.setOnClickListener { view ->

						binding.signupBaselineSecondBody.signupBaselineSecondStartButton.signupBaselineSecondStartButton.isEnabled=false


						PatientSignUpActivity.setSkipDashboardAudio(false)
						// With no primary button there is no action to send, so the tap simply
						// opens home.
						val primaryButton = screenData.primaryButton ?: return@setOnClickListener openHomeScreen()
						val taskActionType = ActionType.fromString(primaryButton.action)
						// Any action except DEFER is sent as a scheduled session action, named in
						// lowercase using the default locale, for scheduleId. DEFER instead passes
						// the defer and start schedule ids to deferAssessment.
						if (taskActionType != ActionType.DEFER) {
							val response=patientService.sessionAction(
									patientId!!,
									taskActionType.toString().toLowerCase(Constants.DEFAULT_LOCALE),
									SessionData.SessionType.SCHEDULED,
									primaryButton.scheduleId
							)?.doOnNext {
								// Home opens only after the action call emits. A failure is
								// logged and falls back to the home screen.
								openHomeScreen()
							}
							// sessionAction can return null. In that case nothing is subscribed,
							// and the tap leaves only a disabled button.
							response?.subscribeWith {
								onError { throwable ->
									logger(this@BaselineSecondScreen).e(throwable, "Session action $taskActionType failed for schedule ${primaryButton.scheduleId}")
									handleOnError(throwable)
								}
							}

						} else {
							patientService.deferAssessment(patientId, primaryButton.deferScheduleId, primaryButton.startScheduleId)
									.subscribe({ openHomeScreen() }, { handleOnError(it) })

						}


					}.run {
						binding.signupBaselineSecondBody.signupBaselineSecondStartButton.signupBaselineSecondStartButton.isEnabled=true
					}

	/**
	 * ButterKnife attaches this handler at bind time. A view keeps a single click listener, so if
	 * this is the same button, initActionButtonClickListener later replaces it. This handler opens
	 * home on the first user emission.
	 */
	@OnClick(R.id.signup_baseline_second_start_button)
	fun start() {
		user
				.subject
				.first()
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext {
					openHomeScreen()
				}
				.subscribe()


	}

	/**
	 * Tells the signup flow that this screen cannot go back.
	 */
	override fun canGoBack() = false
}
