/*
 * Each class turns its constructor values into an Event of a fixed type, putting those values in
 * the event's data map under fixed keys; Simple sends the type alone.
 */
package com.zenvoria.android.main.features.response.strategies

import com.zenvoria.android.main.features.response.values.Event

/** Turns what happened into the event that ResponseActor records. */
interface Strategy {
    fun event(): Event
}

class Simple(private val type: Event.Type) : Strategy {
    override fun event() = Event(type)
}

class CheckAnswer(private val correct: Boolean, private val response: String) : Strategy {
    override fun event() = Event(Event.Type.checkAnswer, mapOf("correct" to correct, "response" to response))
}

/**
 * answer may be null and is stored as null in the map; the event's time is taken when event()
 * runs, not when the strategy is made.
 */
class Attempt(private val answer: String?, private val correct: Boolean, private val position: Int, private val drag: Boolean) : Strategy {
    override fun event() = Event(Event.Type.attempt, mapOf("answer" to answer, "correct" to correct, "position" to position, "drag" to drag))
}

class AudioPlay(private val position: Int, private val answer: String) : Strategy {
    override fun event() = Event(Event.Type.audioPlay, mapOf("position" to position, "answer" to answer))
}
