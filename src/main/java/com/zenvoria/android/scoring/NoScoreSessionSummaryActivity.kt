/*
 * Shows a fixed two-line self-assessment message with a continue button that only closes the
 * screen, under a "logged in as" header. onCreate binds views through ButterKnife, hides the
 * subscribe and settings buttons, copies intent extras into fields and then builds the header from
 * userName. load ignores the summary response, so no score is ever shown.
 */
package com.zenvoria.android.scoring

import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zenvoria.android.dashboard.SummaryResponse
import com.zenvoria.android.main.R
import com.zenvoria.android.main.ui.Truss
import com.zenvoria.android.util.Prompt
import rx.subscriptions.CompositeSubscription

@Deprecated("This class is legacy and isn't used anymore, use TaskSummaryActivity instead")
class NoScoreSessionSummaryActivity : SessionSummaryActivity() {

	/**
	 * ButterKnife.bind in onCreate fills these fields, so they can only be used after
	 * setContentView and bind.
	 */
	@BindView(R.id.btn_continue) lateinit var btnContinue: Button
	@BindView(R.id.dashboard_username) lateinit var dashboardUsername: TextView
	@BindView(R.id.dashboard_settings) lateinit var settingsButton: Button
	@BindView(R.id.dashboard_subscribe) lateinit var subscribeButton: Button

	private lateinit var displayName: String
	private lateinit var userName: String
	private lateinit var userId: String
	/**
	 * Stays -1 when the intent has no typeId extra.
	 */
	private var taskTypeId = 0

	var subscriptions = CompositeSubscription()

	override fun onCreate(savedInstanceState: Bundle?) {

		super.onCreate(savedInstanceState)

		setContentView(R.layout.summary_no_score)
		ButterKnife.bind(this)

		btnContinue = findViewById(R.id.btn_continue)
		val first_line = findViewById<TextView>(R.id.tv_session_summary_no_score_first_line)
		val second_line = findViewById<TextView>(R.id.tv_session_summary_no_score_second_line)
		first_line.setText(R.string.self_assessment_first_line)
		second_line.setText(R.string.self_assessment_second_line)
		btnContinue.setOnClickListener { _ -> finish() }

		subscribeButton.visibility = View.GONE
		settingsButton.visibility = View.GONE

		// Get data from the intent
		displayName = intent.getStringExtra("displayName").toString()
		userName = intent.getStringExtra("userName").toString()
		userId = intent.getStringExtra("userId").toString()
		sessionIdsCSV = intent.getStringExtra("sessionId").toString()
		taskTypeId = intent.getIntExtra("typeId", -1)

		// Must run after userName is read, because the header is built from it.
		setupUsername()

		// Count this visit towards the subscribe prompt
		Prompt.incrementCounters(this, Prompt.Type.SUBSCRIBE)
	}

	private fun setupUsername() {
		// The label is appended inside a 0.6 relative size span, so it shows at 60% size, while
		// the user name added after popSpan keeps full size.
		val builder = Truss()
		builder.pushSpan(RelativeSizeSpan(.6f))
		builder.append(getString(R.string.description_logged_in_as))
		builder.popSpan()
		builder.append(userName)
		dashboardUsername.text = builder.build()
	}

	/**
	 * Intentionally empty: this screen shows no result data.
	 */
	override fun load(summaryResponse: SummaryResponse) {
	}
}
