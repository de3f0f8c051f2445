/*
 * Shows one arithmetic problem in a layout that the subclass supplies. putArgs must set the
 * arguments before the fragment's view is created, because onCreateView reads "problem" and "id"
 * from them. When the subclass asks for a separate symbol, the operator is pulled out of the
 * problem into its own view.
 */
package com.zenvoria.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.zenvoria.android.main.R;

/** An arithmetic problem in the subclass's layout (R.id.problem; the operator in R.id.symbol when separate). */
public abstract class ArithmeticFragment extends BasicMathTaskFragment {

    public static void putArgs(String problem, int id, Fragment f) {
        Bundle args = new Bundle();
        args.putString("problem", problem);
        args.putInt("id", id);
        f.setArguments(args);
    }

    @LayoutRes
    protected abstract int getContainerLayoutId();

    protected abstract boolean hasSeparateSymbol();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContainerLayoutId(), container, false);
        // id is the inherited field that identifies this problem.
        id = getArguments().getInt("id");
        String problem = getArguments().getString("problem");
        if (hasSeparateSymbol()) {
            // Everything except digits, whitespace, dots and commas is kept: "12 + 7" gives "+",
            // and the problem becomes "12 \n 7", which splits the operands over two lines.
            String symbol = problem.replaceAll("[\\d\\s.,]", "");
            ((TextView) view.findViewById(R.id.symbol)).setText(symbol);
            problem = problem.replace(symbol, "\n");
        }
        ((TextView) view.findViewById(R.id.problem)).setText(problem);
        return view;
    }
}
