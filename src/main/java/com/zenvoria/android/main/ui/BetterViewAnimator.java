/*
 * Picks ViewAnimator children by view id instead of by index. getDisplayedChildId reads the id of
 * the child at the current index. setDisplayedChildId scans the children in order, so when ids
 * repeat the first match wins.
 */
package com.zenvoria.android.main.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/** A ViewAnimator that shows a child by its id. */
public class BetterViewAnimator extends ViewAnimator {
    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDisplayedChildId() {
        return getChildAt(getDisplayedChild()).getId();
    }

    public void setDisplayedChildId(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                // The child is switched only when the match is not already the one displayed.
                if (getDisplayedChild() != i) setDisplayedChild(i);
                return;
            }
        }
        // An id that no child has is rejected with an exception instead of being ignored.
        throw new IllegalArgumentException("No view with id " + id);
    }
}
