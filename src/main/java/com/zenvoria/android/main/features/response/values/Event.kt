package com.zenvoria.android.main.features.response.values

/** One thing the user did during a task, sent with the task's response. */
class Event @JvmOverloads constructor(val type: Type, val data: Map<String, Any?> = emptyMap()) {
    val time: Long = System.currentTimeMillis()

    enum class Type {
        scratchpadCleared, scratchpadMarked, stimulusAudioRepeat, instructionRepeat, helpCue,
        checkAnswer, attempt, audioPlay, recognition
    }
}
