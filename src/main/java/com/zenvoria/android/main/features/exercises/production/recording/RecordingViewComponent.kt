/*
 * Exposes a RecordingPresenter to any holder of this component.
 */
package com.zenvoria.android.main.features.exercises.production.recording

interface RecordingViewComponent {
  fun recordingPresenter(): RecordingPresenter
}
