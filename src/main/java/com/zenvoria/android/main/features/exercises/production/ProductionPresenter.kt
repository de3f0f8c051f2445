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

/** Runs a speech production task: shows its picture and records the spoken answer's result. */
class ProductionPresenter {
    private var taskTypeId = 0
    private var rightHanded = true
    private var active = false

    fun setTaskTypeId(id: Int) { taskTypeId = id }

    fun setRightHandedMode(rightHanded: Boolean) { this.rightHanded = rightHanded }

    fun shimStartTask(task: NamingPictureTaskData, parade: ProductionParade) {
        active = true
        val container = parade.findViewById<ViewGroup>(R.id.fragment_container)
        if (container.childCount == 0) LayoutInflater.from(parade).inflate(R.layout.stimulus, container)
        task.filePath?.let { StimulusPresenter.images.onNext(it) }
    }

    fun onMarkCorrect(parade: ProductionParade, data: SpeechRecognitionClient.SpeechRecognitionData) {
        if (!active) return
        active = false
        parade.responseActor.event(object : Strategy {
            override fun event() = Event(Event.Type.recognition, mapOf("transcript" to data.transcript, "confidence" to data.confidence))
        }).correct()
        parade.onTaskDone()
    }

    fun onActivityPaused() { active = false }

    fun onTaskSkipped() { active = false }

    fun onTaskFinished() { active = false }

    fun onInterrupted() { active = false }
}
