/*
 * Drives the answer area of an arithmetic task through its states by looking up the done button,
 * answer field, check-answer text and result image in the host activity each time a method runs,
 * rather than holding references to them. reset returns the area to an empty, editable numeric
 * entry; skip, correct and wrong each hide the done button and show a result icon with a colored
 * answer background. Every method needs the fragment attached, since each calls getActivity and
 * getContext.
 */
package com.zenvoria.android.fragments;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvoria.android.main.R;

public abstract class BasicMathTaskFragment extends CTTaskFragment {

    int id = 0;

    /**
     * Clears the answer and check-answer text, restores black text, numeric input and the normal
     * background, and hides the result image, undoing whatever skip, correct or wrong set.
     */
    public void reset() {
        ((Button) getActivity().findViewById(R.id.arithmeticDoneButton)).setVisibility(View.VISIBLE);
        final TextView tvAnswer = (TextView) getActivity().findViewById(R.id.answer);
        tvAnswer.setText("");
        tvAnswer.setTextColor(getResources().getColor(R.color.black));
        tvAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvAnswer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_arith_normal));

        ((TextView) getActivity().findViewById(R.id.checkAns)).setText("");
        ((ImageView) getActivity().findViewById(R.id.imgWrong)).setVisibility(View.INVISIBLE);
    }

    public void skip(String exptAns) {
        ((Button) getActivity().findViewById(R.id.arithmeticDoneButton)).setVisibility(View.INVISIBLE);
        ((TextView) getActivity().findViewById(R.id.checkAns)).setText(getString(R.string.correct_answer_param, exptAns));
        ImageView imgWrong = (ImageView) getActivity().findViewById(R.id.imgWrong);
        imgWrong.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_wrong_answer));
        imgWrong.setVisibility(View.VISIBLE);
        final TextView tvAnswer = (TextView) getActivity().findViewById(R.id.answer);
        // A skipped task shows 0 as the answer with the wrong-answer styling, while the expected
        // answer appears in the check-answer text.
        tvAnswer.setText("0");
        tvAnswer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_calc_wrong));
    }

    /**
     * Unlike skip and wrong, this leaves the check-answer text as it is, so it stays empty after
     * reset.
     */
    public void correct(final String answerString) {
        ((Button) getActivity().findViewById(R.id.arithmeticDoneButton)).setVisibility(View.INVISIBLE);
        ImageView imgWrong = (ImageView) getActivity().findViewById(R.id.imgWrong);
        imgWrong.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_correct_answer));
        imgWrong.setVisibility(View.VISIBLE);
        final TextView tvAnswer = (TextView) getActivity().findViewById(R.id.answer);
        tvAnswer.setText(answerString);
        tvAnswer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_calc_correct));
    }

    public void wrong(String exptAns, final String answerString) {
        ((Button) getActivity().findViewById(R.id.arithmeticDoneButton)).setVisibility(View.INVISIBLE);
        ((TextView) getActivity().findViewById(R.id.checkAns)).setText(getString(R.string.correct_answer_param, exptAns));
        ImageView imgWrong = (ImageView) getActivity().findViewById(R.id.imgWrong);
        imgWrong.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_wrong_answer));
        imgWrong.setVisibility(View.VISIBLE);
        final TextView tvAnswer = (TextView) getActivity().findViewById(R.id.answer);
        tvAnswer.setText(answerString);
        tvAnswer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_calc_wrong));
    }
}
