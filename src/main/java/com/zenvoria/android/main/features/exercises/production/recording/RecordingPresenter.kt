package com.zenvoria.android.main.features.exercises.production.recording

/** Records the spoken answer of a production task; its users call no members yet. */
class RecordingPresenter
