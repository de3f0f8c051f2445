/*
 * Shows a drawing pad with a hint and an outline cue. The three package-visible fields are bound
 * through DrawingFragment_ViewBinding when the view is created, and its Unbinder is released when
 * the view is destroyed.
 */
package com.zenvoria.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvoria.android.main.R;
import com.zenvoria.android.widget.FreehandDrawView;

import butterknife.Unbinder;

/** A pad to write on over an outline cue, with a hint. */
public class DrawingFragment extends CTTaskFragment {
    FreehandDrawView drawingView;
    TextView hintTextView;
    TextView outlineCueTextView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawing_fragment, container, false);
        unbinder = new DrawingFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super lets go of the bound views as this view goes away; it expects
        // onCreateView to have run and set the unbinder.
        unbinder.unbind();
        super.onDestroyView();
    }
}
