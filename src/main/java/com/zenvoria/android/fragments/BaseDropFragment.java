package com.zenvoria.android.fragments;

import android.view.View;

import com.zenvoria.android.parade.TapAndTapParade;
import com.zenvoria.android.parade.TapAndTapParadeNew;

/**
 * A {@link CTAnimatedViewsTaskFragment} sub class that handles drop related callbacks. Used in conjunction with {@link BaseDragFragment}
 */
public abstract class BaseDropFragment extends CTAnimatedViewsTaskFragment implements BaseDragFragment.OnDragMoveListener {

    /**
     * Returns the current position
     * @return The current position for the task
     */
    public int getCurrentPosition() {
        // Default when a subclass does not track a position. Subclasses that do must override
        // this.
        return TapAndTapParade.POSITION_UNSPECIFIED;
    }

    /**
     * Returns the number of items in block that should be dropped
     * @return The number of items in this fragment that a drop is required
     */
    public abstract int getItemsCount();

    /**
     * Validates the drop with the parent activity. This is called when the drop was placed correctly
     * @param data Any data that should be sent with the drop for recording purposes
     */
    protected void validate(View data) {
        // Only the two parade activities receive the validation. With any other host, or when
        // detached so getActivity() is null, neither instanceof check matches and nothing happens.
        if(getActivity() instanceof TapAndTapParade) {
            ((TapAndTapParade)getActivity()).validateTapAndTap(data);
        } else if(getActivity() instanceof TapAndTapParadeNew) {
            ((TapAndTapParadeNew)getActivity()).validateTapAndTap(data);
        }
    }

    /**
     * Mark the currently selected item as filled
     *
     * @param data Any data that should be sent with the drop for recording purposes
     */
    public abstract void markCurrentItemFilled(View data);
}
