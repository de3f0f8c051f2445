/*
 * Shared presenter that fills the assessment parade with a task's question and choices, and plays
 * its instruction audio through whichever AssessmentService has registered. shimStartTask rebuilds
 * the choices for each task, and initAudioPlayer stops audio whenever the given lifecycle pauses.
 */
package com.zenvoria.android.main.features.exercises.assessment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.response.strategies.CheckAnswer
import com.zenvoria.android.parade.AssessmentParade
import com.zenvoria.android.share.tasks.plain.PlainTaskData

/** Shows a self-assessment question with its choices; a choice made lets the parade go on. */
class AssessmentPresenter private constructor() {
    var service: AssessmentService? = null

    fun initAudioPlayer(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) service?.stopAudio()
        })
    }

    fun shimStartTask(task: PlainTaskData, parade: AssessmentParade) {
        // The question falls back to the instruction text, and with both null the view is left
        // empty.
        parade.findViewById<TextView>(R.id.assessmentQuestion).text = task.question ?: task.instruction?.text
        val choices = parade.findViewById<RadioGroup>(R.id.assessmentChoices)
        choices.setOnCheckedChangeListener(null)
        choices.removeAllViews()
        // Each choice gets a freshly generated id, which the listener uses to find the checked
        // button and send its text as the answer.
        task.choices.orEmpty().forEach { choice ->
            choices.addView(RadioButton(parade).apply { id = View.generateViewId(); text = choice })
        }
        choices.setOnCheckedChangeListener { group, checkedId ->
            val answer = group.findViewById<RadioButton>(checkedId).text.toString()
            parade.responseActor.event(CheckAnswer(true, answer))
            parade.enableNextButton()
        }
        // Audio plays only when the instruction asks for autoplay and a service is registered.
        task.instruction?.takeIf { it.autoplayInstructions }?.let { service?.play(it.instructionAudioPaths) }
    }

    companion object {
        private val instance = AssessmentPresenter()

        fun getInstance() = instance
    }
}
