/*
 * Builds a keypad dialog whose buttons edit a given TextView in place. show keeps the target and
 * the decimal flag in instance fields rather than in the arguments, and onCreateDialog dismisses
 * straight away when no target is set.
 */
package com.zenvoria.android.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenvoria.android.main.R;

/** A digit keypad that types into a text field. */
public class NumericKeypadDialogFragment extends DialogFragment {
    private TextView target;
    private boolean allowDecimal;

    public static void show(FragmentManager fm, TextView target, Boolean allowDecimal) {
        NumericKeypadDialogFragment f = new NumericKeypadDialogFragment();
        f.target = target;
        f.allowDecimal = allowDecimal;
        f.show(fm, "keypad");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (target == null) dismiss();
        GridLayout keys = new GridLayout(getContext());
        keys.setColumnCount(3);
        // Each character becomes a button in a three-column grid: 1-2-3, 4-5-6, 7-8-9, then 0, "."
        // and backspace, or just 0 and backspace when decimals are not allowed.
        for (String key : ("1234567890" + (allowDecimal ? "." : "") + "\u232B").split("")) {
            Button button = new Button(getContext());
            button.setText(key);
            button.setOnClickListener(v -> {
                CharSequence text = target.getText();
                // Backspace drops the last character, and Math.max keeps an empty field at length
                // 0; any other key is appended.
                target.setText(key.equals("\u232B") ? text.subSequence(0, Math.max(0, text.length() - 1)) : text + key);
            });
            keys.addView(button);
        }
        // A positive button with a null listener simply closes the dialog.
        return new AlertDialog.Builder(requireContext()).setView(keys).setPositiveButton(R.string.exercise_done, null).create();
    }
}
