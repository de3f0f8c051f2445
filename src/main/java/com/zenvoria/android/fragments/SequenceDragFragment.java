/*
 * Shows the sequence's words as shuffled tiles that can be tapped or dragged. withWords copies the
 * words into the arguments. onCreateView builds the grid, and updateTableView gives every tile a
 * touch listener. onTouch tells a tap from a drag by how far the finger moves past
 * SCROLL_THRESHOLD. It moves a dragged tile with the finger, then on release either reports a tap
 * or hands the release point to dragDropListener. downX, downY and dragging are shared by all
 * tiles, so they track one gesture at a time. Drags and taps reach the host through callback,
 * which onAttach takes from the context.
 */
package com.zenvoria.android.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenvoria.android.adapter.SequenceItemsAdapter;
import com.zenvoria.android.share.taskdata.cognitive.SequencingTaskData;
import com.zenvoria.android.widget.ScalableGridLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The sequence's words, shuffled, as tiles to drag onto their places or to tap. */
public class SequenceDragFragment extends BaseDragFragment<String> {
    public ScalableGridLayout gridLay;
    private float downX;
    private float downY;
    private boolean dragging;

    public static SequenceDragFragment newInstance(SequencingTaskData data) {
        return withWords(new SequenceDragFragment(), data);
    }

    /**
     * Used by subclasses as well, so every variant carries its words under the same "words" key.
     */
    static <F extends BaseDragFragment<String>> F withWords(F f, SequencingTaskData data) {
        Bundle args = new Bundle();
        args.putStringArrayList("words", new ArrayList<>(data.sequence));
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement DraggableItemAction<String>; the cast is unchecked and
        // fails here otherwise.
        callback = (DraggableItemAction<String>) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridLay = new ScalableGridLayout(getContext());
        updateTableView(getArguments().getStringArrayList("words"));
        return gridLay;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void updateTableView(List<String> sequence) {
        List<String> words = new ArrayList<>(sequence);
        // Shuffling a copy leaves the caller's list as it was, and each call produces a new order.
        Collections.shuffle(words);
        gridLay.setItemProvider(new SequenceItemsAdapter(words, true, (item, pos) -> {
            // pos indexes the shuffled list, so the word reported for a tile is the one that tile
            // shows.
            item.setOnTouchListener((v, e) -> onTouch(v, pos, words.get(pos), e));
            // The adapter's callback is a Kotlin function returning Unit, so the Java lambda has
            // to return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        }), 2, 1);
    }

    private boolean onTouch(View v, int pos, String word, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they stay stable while the tile itself is
                // translated.
                downX = e.getRawX();
                downY = e.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag starts once, the first time the finger gets farther than
                // SCROLL_THRESHOLD from the down point; a move from (100, 200) to (103, 204)
                // covers 5 pixels, so whether it counts depends on that threshold.
                if (!dragging && Math.hypot(e.getRawX() - downX, e.getRawY() - downY) > SCROLL_THRESHOLD) {
                    dragging = true;
                    onItemDrag(v, pos, word);
                }
                if (dragging) {
                    // The offset is measured from the down point, so the tile follows the finger
                    // from where it was touched.
                    v.setTranslationX(e.getRawX() - downX);
                    v.setTranslationY(e.getRawY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The tile snaps back to its grid slot before anything is reported; where the word
                // lands is decided from the raw release point alone.
                v.setTranslationX(0);
                v.setTranslationY(0);
                if (!dragging) {
                    onItemClick(v, pos, word);
                } else if (dragDropListener != null) {
                    // The drop listener receives the release point in screen coordinates.
                    dragDropListener.onDrop(v, pos, word, e.getRawX(), e.getRawY());
                }
                break;
        }
        // Returning true claims the whole gesture, so the tile receives the move and up events
        // after the down.
        return true;
    }

    @Override
    public void onItemDrag(View view, int position, String item) {
        // Both a drag and a tap select the tile before the host is told, so that markItemPlaced
        // can find it; only the flag passed differs.
        markItemSelected(view, position, false);
        callback.onItemDrag(view, position, item);
    }

    @Override
    public void onItemClick(View view, int position, String item) {
        markItemSelected(view, position, true);
        callback.onItemClick(view, position, item);
    }

    /** Hides the tile last dragged or tapped. */
    @Override
    public void markItemPlaced(int mPositionToDrop) {
        // INVISIBLE keeps the tile's grid slot, so the remaining tiles do not shift.
        if (getSelectedView() != null) getSelectedView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearSelection() {
        // The selected state is cleared on every tile, whichever one had it.
        for (int i = 0; i < gridLay.getChildCount(); i++) gridLay.getChildAt(i).setSelected(false);
    }

    @Override
    public void setSelectedPosition(int position, boolean textOnly) {
        gridLay.getChildAt(position).setSelected(true);
    }

    public void hideDragViews() {
        // Every tile is hidden, but the grid keeps its size because INVISIBLE still takes up
        // space.
        for (int i = 0; i < gridLay.getChildCount(); i++) gridLay.getChildAt(i).setVisibility(View.INVISIBLE);
    }
}
