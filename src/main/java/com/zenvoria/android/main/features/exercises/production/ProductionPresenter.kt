package com.zenvoria.android.main.features.exercises.production

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.exercises.common.stimulus.StimulusPresenter
import com.zenvoria.android.main.data.recog.SpeechRecognitionClient
import com.zenvoria.android.main.features.response.strategies.Strategy
import com.zenvoria.android.main.features.response.values.Event
import com.zenvoria.android.parade.ProductionParade
import com.zenvoria.android.share.taskdata.naming.NamingPictureTaskData

/**
 * Runs a speech production task: shows its picture, listens for the spoken answer and records its
 * result; a matching answer or a skip goes on to the next task (the parade shows no Next).
 */
class ProductionPresenter(private val parade: ProductionParade) {
    private var taskTypeId = 0
    private var rightHanded = true
    private var active = false
    private var task: NamingPictureTaskData? = null
    private var recognition: SpeechRecognitionClient? = null

    fun setTaskTypeId(id: Int) { taskTypeId = id }

    fun setRightHandedMode(rightHanded: Boolean) { this.rightHanded = rightHanded }

    fun shimStartTask(task: NamingPictureTaskData, parade: ProductionParade) {
        active = true
        this.task = task
        val container = parade.findViewById<ViewGroup>(R.id.fragment_container)
        if (container.childCount == 0) LayoutInflater.from(parade).inflate(R.layout.stimulus, container)
        task.filePath?.let { StimulusPresenter.images.onNext(it) }
        if (recognition == null) recognition = SpeechRecognitionClient(parade)
        listen()
    }

    /** A transcript matching one of the task's answers is marked correct; anything else listens again. */
    private fun listen() {
        recognition?.listen { data ->
            if (!active) return@listen
            if (data != null && task?.answers.orEmpty().any { it.trim().equals(data.transcript.trim(), ignoreCase = true) }) {
                parade.markCorrect(parade, data)
                parade.nextClick()
            } else {
                listen()
            }
        }
    }

    fun onMarkCorrect(parade: ProductionParade, data: SpeechRecognitionClient.SpeechRecognitionData) {
        if (!active) return
        active = false
        parade.responseActor.event(object : Strategy {
            override fun event() = Event(Event.Type.recognition, mapOf("transcript" to data.transcript, "confidence" to data.confidence))
        }).correct()
        parade.onTaskDone()
    }

    fun onActivityPaused() = stop()

    fun onTaskSkipped() {
        stop()
        parade.nextClick()
    }

    /** The parade calls this after it has gone on, so only the last task (the parade finishing) stops listening. */
    fun onTaskFinished() { if (parade.isFinishing) stop() }

    fun onInterrupted() = stop()

    private fun stop() {
        active = false
        recognition?.destroy()
        recognition = null
    }
}
