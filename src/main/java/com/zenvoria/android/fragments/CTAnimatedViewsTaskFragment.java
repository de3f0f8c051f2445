/*
 * Lets task fragments stop animations on a grid item provider; only providers that are
 * BaseAnimatedViewsAdapter instances are cleared, and others are ignored.
 */
package com.zenvoria.android.fragments;

import com.zenvoria.android.adapter.BaseAnimatedViewsAdapter;
import com.zenvoria.android.widget.ScalableGridLayout;

public abstract class CTAnimatedViewsTaskFragment extends CTTaskFragment {
    protected void releaseAnimatedViews(ScalableGridLayout.ItemProvider adapter) {
        releaseAnimatedViews(adapter, false);
    }

    protected void releaseAnimatedViews(ScalableGridLayout.ItemProvider adapter, boolean delayed) {
        if (adapter instanceof BaseAnimatedViewsAdapter) {
            ((BaseAnimatedViewsAdapter) adapter).clearAnimation(delayed);
        }
    }
}
