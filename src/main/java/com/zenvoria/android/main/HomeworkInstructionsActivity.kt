/*
 * Shows the instruction of the current scheduled task. On Start it opens the parade screen for the
 * task type it was given and passes on all of its extras. The companion offers two ways to start
 * the next parade: one starts a ready intent, and the other asks ParadeFactory for the next
 * homework-instructions intent and reports through onStarted or onFailed.
 */
package com.zenvoria.android.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.parade.ParadeFactory
import com.zenvoria.android.task.SessionManager

/** Shows the next sub-session's instruction; Start opens its parade. */
class HomeworkInstructionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homework_instructions)
        val manager = SessionManager.getInstance()
        // Without scheduled tasks the text keeps the layout's own content.
        if (manager.hasScheduledTasks()) {
            findViewById<TextView>(R.id.instructionsText).text =
                    manager.currentScheduledTask.path("instruction").path("text").asText()
        }
        findViewById<Button>(R.id.startButton).setOnClickListener {
            // The task type comes from this activity's own extras, and putExtras forwards all of
            // them; finishing takes this screen off the back stack.
            startActivity(ParadeFactory.getParadeIntent(this, intent.getStringExtra(ParadeFactory.EXTRA_TASK_TYPE)).putExtras(intent))
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun startNextParade(activity: Activity, intent: Intent?) {
            // A null intent starts nothing.
            intent?.let { activity.startActivity(it) }
        }

        /** Runs onFailed when no parade runs the task type. */
        @JvmStatic
        fun startNextParade(activity: Activity, taskType: String, onStarted: () -> Unit, onFailed: () -> Unit,
                            extras: Bundle, analyticsBus: AnalyticsBus) {
            val intent = ParadeFactory.getIntentForNextHomeworkInstructions(activity, taskType, null)
            if (intent == null) {
                onFailed()
            } else {
                // onStarted runs once the activity has been asked to start, not once it appears.
                activity.startActivity(intent.putExtras(extras))
                onStarted()
            }
        }
    }
}
