package com.zenvoria.android.parade;

import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.zenvoria.android.fragments.BaseDragFragment;
import com.zenvoria.android.fragments.BaseDropFragment;
import com.zenvoria.android.share.taskdata.TaskData;

/**
 * A parade whose answers are placed from a drag grid onto a drop grid, by dragging or by tapping an
 * item and then its place.
 */
public abstract class TapAndTapParade<T extends TaskData, D> extends Parade<T> {
    public static final int POSITION_UNSPECIFIED = -1;
    /** The item being dragged or last tapped, and its position in the drag grid. */
    protected D currentAns;
    protected int currentPos = POSITION_UNSPECIFIED;

    protected abstract String getDropTag(View dropView);

    protected abstract boolean validate(String tag, boolean drag, int currentPos);

    protected abstract BaseDragFragment dragFragment();

    protected abstract BaseDropFragment dropFragment();

    /** A place tapped after an item: the item is checked against it, and placed when right. */
    public void validateTapAndTap(View dropView) {
        if (currentAns != null && validate(getDropTag(dropView), false, dropFragment().getCurrentPosition())) {
            dragFragment().markItemPlaced(currentPos);
            dropFragment().markCurrentItemFilled(dropView);
        }
    }

    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return null;
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    }

    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
