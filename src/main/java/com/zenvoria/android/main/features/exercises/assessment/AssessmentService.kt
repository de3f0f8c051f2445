/*
 * Plays a list of audio paths one after another from the resource server, and registers itself
 * with the shared presenter when it is created.
 */
package com.zenvoria.android.main.features.exercises.assessment

import android.media.MediaPlayer
import com.zenvoria.android.util.Constants
import com.zenvoria.android.util.Helper

/** The self-assessment's audio player; registers with the presenter until teardown. */
class AssessmentService {
    private var player: MediaPlayer? = null

    init {
        AssessmentPresenter.getInstance().service = this
    }

    fun play(paths: List<String>) {
        stopAudio()
        // Each finished clip plays the rest of the list, so ["a", "b"] plays a, then b, then stops
        // at the empty list.
        if (paths.isEmpty()) return
        player = MediaPlayer().apply {
            setDataSource(Constants.RESOURCES_BASE_URL + Helper.encodeForUrl(paths.first()))
            setOnPreparedListener { it.start() }
            setOnCompletionListener { play(paths.drop(1)) }
            prepareAsync()
        }
    }

    fun stopAudio() {
        player?.release()
        player = null
    }

    fun teardown() {
        stopAudio()
        AssessmentPresenter.getInstance().service = null
    }
}
