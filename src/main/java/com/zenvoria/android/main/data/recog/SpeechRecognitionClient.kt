/*
 * Wraps one Android SpeechRecognizer created from the given context. listen installs a callback
 * listener and starts a free-form recognition, handing the first transcript and its confidence to
 * the caller; destroy releases the recognizer. Because the recognizer is shared, each listen call
 * replaces the listener set by the previous one.
 */
package com.zenvoria.android.main.data.recog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/** Speech recognition of a spoken answer through Android's SpeechRecognizer. */
class SpeechRecognitionClient(context: Context) {
    /**
     * One recognition outcome: the first transcript and its confidence score, 0 when the
     * recognizer supplied no scores.
     */
    data class SpeechRecognitionData(val transcript: String, val confidence: Float)

    private val recognizer = SpeechRecognizer.createSpeechRecognizer(context)

    /** Listens once; [onResult] gets the best transcript, or null when no speech was recognised. */
    fun listen(onResult: (SpeechRecognitionData?) -> Unit) {
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle) {
                // Takes only the first hypothesis; an absent or empty list yields null.
                val transcript = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                // Confidence falls back to 0f when the scores array is missing or empty.
                val confidence = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.firstOrNull() ?: 0f
                // A null transcript produces a null callback rather than a data object with empty
                // text.
                onResult(transcript?.let { SpeechRecognitionData(it, confidence) })
            }

            override fun onError(error: Int) {
                // Only no-match and speech-timeout report null; any other error code leaves
                // onResult uncalled.
                if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) onResult(null)
            }

            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        /**
         * Free-form language model, so answers are not limited to web-search style phrases.
         */
        recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
    }

    /**
     * Once destroyed, the recognizer cannot be used again, so listen must not follow this call.
     */
    fun destroy() = recognizer.destroy()
}
