/*
 * Declares the callback for a tap on the audio frame, which passes the tapped view and its URLs.
 */
package com.zenvoria.android.fragments;

import android.view.View;

import java.util.List;

/** A stimulus audio button. */
public class AudioFragment extends CTTaskFragment {
    public interface OnAudioFrameClickListener {
        void onAudioFragmentClick(View view, List<String> urls);
    }
}
