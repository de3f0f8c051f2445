/*
 * Shows the sequence's places in their given order; unlike the drag side, they are not shuffled.
 * Tapping a place calls the inherited validate. getChildViewFromDropGrid hit-tests a screen point
 * against each place's visible bounds, and markCurrentItemFilled reveals the word held in a
 * place's tag and marks that place as done.
 */
package com.zenvoria.android.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvoria.android.adapter.SequenceItemsAdapter;
import com.zenvoria.android.main.R;
import com.zenvoria.android.share.taskdata.cognitive.SequencingTaskData;
import com.zenvoria.android.util.CtAnimationUtils;
import com.zenvoria.android.widget.ScalableGridLayout;

import java.util.ArrayList;
import java.util.List;

/** The sequence's places, in order; each place's word view is tagged with its word until filled ("done"). */
public class SequenceDropFragment extends BaseDropFragment {
    public ScalableGridLayout gridLay;

    public static SequenceDropFragment newInstance(SequencingTaskData data) {
        SequenceDropFragment f = new SequenceDropFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("words", new ArrayList<>(data.sequence));
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridLay = new ScalableGridLayout(getContext());
        // The words come from the arguments that newInstance set, so the fragment has to be
        // created through newInstance.
        updateTableView(getArguments().getStringArrayList("words"));
        return gridLay;
    }

    public void updateTableView(List<String> sequence) {
        gridLay.setItemProvider(new SequenceItemsAdapter(sequence, false, (item, pos) -> {
            item.setOnClickListener(this::validate);
            return kotlin.Unit.INSTANCE;
        }), 2, 1);
    }

    /** The place under the screen point, with its position, or null. */
    public Pair<View, Integer> getChildViewFromDropGrid(float x, float y) {
        for (int i = 0; i < gridLay.getChildCount(); i++) {
            View child = gridLay.getChildAt(i);
            Rect r = new Rect();
            // The rectangle covers only the visible part of the place; a place that is clipped
            // entirely gets an empty rectangle and cannot be hit.
            child.getGlobalVisibleRect(r);
            // Coordinates are truncated to whole pixels, and the first place that contains the
            // point wins.
            if (r.contains((int) x, (int) y)) return Pair.create(child, i);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The count is that of places currently in the grid, not of words in the arguments.
        return gridLay.getChildCount();
    }

    @Override
    public void markCurrentItemFilled(View data) {
        TextView word = data.findViewById(R.id.taskWord);
        // Before it is filled, the tag holds the place's word: a tag of "apple" makes the text
        // "apple", and the tag then becomes "done".
        word.setText(word.getTag().toString());
        word.setTag("done");
        // The border and zoom-in animation mark the place as filled.
        word.setBackgroundResource(R.drawable.black_border);
        CtAnimationUtils.animationZoomIn(word);
    }

    @Override
    public void onDragMove(float v, float v1) {
    }

    @Override
    public void onDragMoveEnd() {
    }
}
