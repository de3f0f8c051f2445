package com.zenvoria.android.fragments;

import android.view.View;

/**
 * A {@link CTAnimatedViewsTaskFragment} sub class that handles drag related callbacks. Used in conjunction with {@link BaseDropFragment}
 */
public abstract class BaseDragFragment<DataType> extends CTAnimatedViewsTaskFragment implements DraggableItemAction<DataType> {
    /**
     * Distance in pixels a drag must travel before any scrolling is requested.
     */
    protected static final float SCROLL_THRESHOLD = 10.0f;/* threshold for distance moved in pixels, before the scrolling made */
    /**
     * Sentinel position passed by the no-argument markItemPlaced(), meaning the item was placed
     * without a target drop position.
     */
    public static final Integer NO_DROP = -1;
    protected OnDragDropListener<DataType> dragDropListener;
    protected OnDragMoveListener dragMoveListener;
    protected DraggableItemAction<DataType> callback;

    private View selectedView;

    /**
     * Gets the current view that is selected
     * @return The currently selected view
     */
    public View getSelectedView() {
        return selectedView;
    }

    /**
     * Subclasses receive NO_DROP (-1) when no drop position applies, so they must handle a
     * negative position.
     */
    public abstract void markItemPlaced(int mPositionToDrop);

    public void markItemPlaced() {
        markItemPlaced(NO_DROP);
    }

    /**
     * clearSelection() runs before selectedView is replaced, so getSelectedView() still returns
     * the previous view while the old selection is cleared. The new position is set before the new
     * view is stored.
     */
    public void markItemSelected(View ìtemSelected, int position, boolean textOnly) {
        clearSelection();
        setSelectedPosition(position, textOnly);
        this.selectedView = ìtemSelected;
    }

    public abstract void clearSelection();

    public abstract void setSelectedPosition(int position, boolean textOnly);

    /**
     * Sets a listener that is called when an object is dropped, for example drop the object in the drop area to drop the object
     * @param listener The listener to set
     */
    public void setDragDropListener(OnDragDropListener listener) {
        // Only one drop listener is held; setting another replaces it, and null removes it.
        dragDropListener = listener;
    }

    /**
     * Sets a listener that is called when the listening fragment is to be scrolled up or down, for example when an item is being
     * dragged up to the top of the screen, the listeners {@link OnDragMoveListener#onDragMove(float, float)} will be called
     * @param listener The listener to set
     */
    public void setDragMoveListener(OnDragMoveListener listener) {
        dragMoveListener = listener;
    }

    /**
     * Listener for drop events, this is called by fragments that use {@link BaseDragFragment} when an item is dropped
     *
     * @param <DataType>  The data type that the object that is being dropped represents
     */
    public interface OnDragDropListener<DataType> {
        void onDrop(View sourceView, int position, DataType object, float translationX, float translationY);
    }

    /**
     * Listener for requests to move a parent fragment, for example with an item is dragged up to the top of the screen,
     * {@link OnDragMoveListener#onDragMove(float, float)} will be called
     *
     */
    public interface OnDragMoveListener {
        public void onDragMove(float v, float v1);

        public void onDragMoveEnd();
    }

    /**
     * Provides listeners used by the holding activity or fragment when it wants to
     * use any listeners from this fragment
     *
     */
    public interface OnDragDropListenerProvider<DataType> {
        public OnDragDropListener<DataType> getDragDropListener();

        public OnDragMoveListener getDragMoveListener();
    }
}
