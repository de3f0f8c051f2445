/*
 * Shows a money answer as a units field and a cents field, with a Done button and an optional
 * notepad. newInstance packs the options into the arguments. onCreateView binds the public fields,
 * sets the currency labels and forwards every interaction to the hosting activity, which must
 * implement onCheckCurrencyClickListener. The answer fields and Done all send the same check,
 * carrying both current texts.
 */
package com.zenvoria.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvoria.android.main.R;
import com.zenvoria.android.widget.FreehandDrawView;

/** The money amount fields (units and cents), Done button and notepad of a currency task. */
public class CurrencyFragment extends CTTaskFragment {
    public FreehandDrawView mNotepadDrawView;
    public TextView answerFirst;
    public TextView answerSecond;
    public TextView tvCheckAnswer;
    public ImageView imgWrong;
    public Button doneButton;

    public interface onCheckCurrencyClickListener {
        void onCheckCurrencyClick(View v, String txtDecimal, String txtCent);

        void onClearNotepad();

        void startedDrawing();
    }

    public static CurrencyFragment newInstance(Boolean showNotepad, String unitSymbol, boolean showSubunit, String subunitSymbol) {
        CurrencyFragment f = new CurrencyFragment();
        Bundle args = new Bundle();
        args.putBoolean("notepad", showNotepad);
        args.putString("unit", unitSymbol);
        // Without a subunit, the cents label is set to an empty string.
        args.putString("subunit", showSubunit ? subunitSymbol : "");
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_frame, container, false);
        // The activity is cast once, when the view is created; an activity that does not implement
        // the listener fails here with a ClassCastException.
        onCheckCurrencyClickListener host = (onCheckCurrencyClickListener) getActivity();
        mNotepadDrawView = view.findViewById(R.id.notepad);
        answerFirst = view.findViewById(R.id.answerFirst);
        answerSecond = view.findViewById(R.id.answerSecond);
        tvCheckAnswer = view.findViewById(R.id.tvCheckAnswer);
        imgWrong = view.findViewById(R.id.imgWrong);
        doneButton = view.findViewById(R.id.doneButton);
        ((TextView) view.findViewById(R.id.unitSymbol)).setText(getArguments().getString("unit"));
        ((TextView) view.findViewById(R.id.subunitSymbol)).setText(getArguments().getString("subunit"));
        // The texts are read at click time, so the host gets, for example, "12" and "50" as they
        // are displayed at that moment.
        View.OnClickListener check = v -> host.onCheckCurrencyClick(v, answerFirst.getText().toString(), answerSecond.getText().toString());
        answerFirst.setOnClickListener(check);
        answerSecond.setOnClickListener(check);
        doneButton.setOnClickListener(check);
        // The host is told when a stroke starts on the notepad.
        mNotepadDrawView.setOnStartedDrawing(host::startedDrawing);
        View clear = view.findViewById(R.id.clearNotepad);
        clear.setOnClickListener(v -> {
            // The points are cleared before the host is notified, so the host sees an already
            // empty pad.
            mNotepadDrawView.clearPointsFast();
            host.onClearNotepad();
        });
        // The flag shows or hides the pad and its clear button together; GONE also removes the
        // space they take up.
        int notepad = getArguments().getBoolean("notepad") ? View.VISIBLE : View.GONE;
        mNotepadDrawView.setVisibility(notepad);
        clear.setVisibility(notepad);
        return view;
    }
}
