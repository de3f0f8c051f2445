/*
 * Shows the result of a homework session and routes the user onward. onCreate reads the session
 * extras into the inherited sessionIdsCSV and parentSessionId fields, shows a loading spinner and
 * sets default button actions. load then hides the spinner, shows the accuracy, and either rewires
 * both buttons or closes the screen when the response has no task results. openDashboard is the
 * shared exit for back, toolbar home and the dashboard buttons.
 */
package com.zenvoria.android.scoring

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.zenvoria.android.dashboard.SummaryResponse
import com.zenvoria.android.homescreen.NavigationContext
import com.zenvoria.android.homescreen.PatientHomeActivity
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.databinding.ActivityHomeworkSessionSummaryBinding
import com.zenvoria.android.parade.ParadeFactory
import com.zenvoria.android.task.SessionManager
import com.zenvoria.android.util.Prompt

class HomeworkSessionSummaryActivity : SessionSummaryActivity() {

	private lateinit var binding: ActivityHomeworkSessionSummaryBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityHomeworkSessionSummaryBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// These listeners are defaults; load replaces both of them when the response has task
		// results.
		binding.secondaryActionButton.setOnClickListener { sendEmailReport() }
		binding.primaryActionButton.setOnClickListener { openDashboard() }

		// A missing extra turns into the text "null" through Kotlin's nullable toString, not an
		// exception.
		sessionIdsCSV = intent.getStringExtra("sessionId").toString()
		val displayName = intent.getStringExtra("displayName")
		// Falls back to 0 when the extra is absent.
		parentSessionId = intent.getIntExtra("parentSessionId", 0)
		binding.toolbarTitleText.text = displayName
		binding.toolbarHomeButton.setOnClickListener { openDashboard() }
		binding.toolbarHelpButton.setOnClickListener {
			binding.activityDrawer.openDrawer(Gravity.START)
		}
		binding.loadingProgress.visibility = View.VISIBLE

		Prompt.incrementCounters(this, Prompt.Type.RATE_APP)
	}

	override fun load(response: SummaryResponse) {
		binding.loadingProgress.visibility = View.GONE
		// With no task results nothing is shown; the user gets a toast, an error is logged and the
		// screen closes.
		if (response.taskResults.size > 0) {
			// Accuracy is a fraction, so 0.876 becomes 87.6 and toInt truncates it to 87, which
			// feeds both the text and the progress bar.
			val percentage = (response.accuracy * 100).toInt()

			binding.percentageText.text = getString(R.string.percentage_result_template, "$percentage")
			binding.resultProgressBar.progress = percentage

			// While tasks are still scheduled the user is offered the next homework; otherwise the
			// list is done and finishing or emailing a report are offered.
			if (SessionManager.getInstance().hasScheduledTasks()) {
				binding.infoText.text = resources.getString(
						R.string.homework_session_activity_right_level)
				binding.primaryActionButton.apply {
					setText(R.string.keep_going)
					setOnClickListener {
						// Expects an intent whenever tasks are scheduled; a null result throws
						// here.
						val nextIntent = ParadeFactory.getIntentForNextHomeworkInstructions(applicationContext)!!
						startActivity(nextIntent)
						// Finishing keeps this summary off the back stack once the next task
						// opens.
						finish()
					}
				}

				binding.secondaryActionButton.apply {
					setText(R.string.take_a_break)
					setOnClickListener { openDashboard() }
				}
			} else {
				binding.infoText.text = resources.getString(
						R.string.homework_session_activity_made_through_todo_list)
				binding.primaryActionButton.apply {
					setText(R.string.action_finish)
					setOnClickListener { openDashboard() }
				}

				binding.secondaryActionButton.apply {
					setText(R.string.email_a_report)
					setOnClickListener { sendEmailReport() }
				}
			}
		} else {
			Toast.makeText(this, "Summary page will not be shown for empty therapy session",
					Toast.LENGTH_LONG).show()
			Utils.logger(this).e("Attempted to show summary page for zero task homework session")

			finish()
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {
		// When this is finished, we send them back to the dashboard
		openDashboard()
	}

	/**
	 * Opens the home screen with the home-button navigation context, then closes this summary.
	 */
	private fun openDashboard() {
		val intent = PatientHomeActivity.createIntent(this, NavigationContext.TAPPED_HOMESCREEN_BUTTON)
		startActivity(intent)
		finish()
	}
}
