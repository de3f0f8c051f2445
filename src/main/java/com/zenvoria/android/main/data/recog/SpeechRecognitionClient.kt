package com.zenvoria.android.main.data.recog

/** Speech recognition of a recorded answer; this build has no recogniser, only its result data. */
class SpeechRecognitionClient {
    data class SpeechRecognitionData(val transcript: String, val confidence: Float)
}
