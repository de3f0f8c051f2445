package com.zenvoria.android.fragments;

import android.view.View;

/** Told when an item of a drag grid is dragged or tapped. */
public interface DraggableItemAction<T> {
    void onItemDrag(View view, int position, T item);

    void onItemClick(View view, int position, T item);
}
