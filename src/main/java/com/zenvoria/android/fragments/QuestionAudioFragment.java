/*
 * Shows a question and forwards taps on its audio button to the hosting activity. newInstance
 * stores the text under TEXT, and onCreateView displays it. updateArticleView replaces the text
 * later, but only works after onCreateView has set questionText.
 */
package com.zenvoria.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvoria.android.main.R;

/** The task's question with a button that replays its instruction audio. */
public class QuestionAudioFragment extends CTTaskFragment {
    private static final String TEXT = "text";
    private TextView questionText;

    public interface OnQuestionAudioFrameClickListener {
        void onQuestionAudioFrameClick(View view);
    }

    public static QuestionAudioFragment newInstance(String text) {
        QuestionAudioFragment f = new QuestionAudioFragment();
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_audio_frame, container, false);
        questionText = view.findViewById(R.id.questionText);
        questionText.setText(getArguments().getString(TEXT));
        // The activity is cast on every tap, so a host without the interface fails only when the
        // button is pressed.
        view.findViewById(R.id.questionAudioButton).setOnClickListener(v ->
                ((OnQuestionAudioFrameClickListener) getActivity()).onQuestionAudioFrameClick(v));
        return view;
    }

    /**
     * Before onCreateView has run, questionText is still null.
     */
    public void updateArticleView(String text) {
        questionText.setText(text);
    }
}
