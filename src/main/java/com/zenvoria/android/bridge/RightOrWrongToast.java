/*
 * Shows one draggable correct or wrong marker inside the container of a Parade screen. showCorrect
 * or showWrong inflates the chosen layout, attaches a touch listener and adds the marker to the
 * container. Only one marker can be shown at a time, and cancel removes it so that another can be
 * shown. Dragging uses screen coordinates: on touch-down the offset between the view's position
 * and the finger is stored, and each move places the view at the finger position plus that offset.
 */
package com.zenvoria.android.bridge;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;

import com.zenvoria.android.parade.Parade;
import com.zenvoria.android.util.LoggingUtils;

import timber.log.Timber;

/** a pretty toast thing to show in parady! */
public class RightOrWrongToast {

  private final ViewGroup mContainer;
  private final ViewConfiguration mConfig;

  private static Timber.Tree logger() {
    return LoggingUtils.logger(RightOrWrongToast.class);
  }

  /**
   * Offset from the touch-down screen position to the view's position, read again on each ACTION_MOVE.
   */
  private float mLastTouchX = 0;
  private float mLastTouchY = 0;
  private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;

  /**
   * The marker now in the container, or null when there is none; showCorrect and showWrong throw
   * while it is set.
   */
  private View mFloating;

  private void setOnTouchDragListener(View view) {
    view.setOnTouchListener((v, event) -> {
      final int action = MotionEventCompat.getActionMasked(event);

      switch (action) {
        case MotionEvent.ACTION_DOWN: {
          final int pointerIndex = MotionEventCompat.getActionIndex(event);
          final float x = event.getX();
          final float y = event.getY();

          // Remember where we started (for dragging)
          mLastTouchX = v.getX() - event.getRawX();
          mLastTouchY = v.getY() - event.getRawY();
          // Save the ID of this pointer (for dragging)
          mActivePointerId = event.getPointerId(0);
          break;
        }

        case MotionEvent.ACTION_MOVE: {
          final float x = event.getRawX();
          final float y = event.getRawY();

          // A zero-duration animation moves the view at once rather than easing it.
          mFloating.animate()
                   .x(x + mLastTouchX)
                   .y(y + mLastTouchY)
                   .setDuration(0)
                   .start();

          break;
        }

        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP: {
          break;
        }
      }
      return false;
    });
  }

  public RightOrWrongToast(Parade<?> parade) {

    // The container is looked up once here; every marker is added to it and removed from it.
    mContainer = parade.findViewById(com.zenvoria.android.main.R.id.container);
    mConfig = ViewConfiguration.get(parade);
  }

  /**
   * Shows correct toast.
   * Can only be called once (until canceled)
   */
  public RightOrWrongToast showCorrect() {

    if (mFloating != null) {
      throw new IllegalStateException("already floating");
    }

    mFloating = LayoutInflater.from(mContainer.getContext())
                              .inflate(com.zenvoria.android.main.R.layout.parade_correct_view,
                                       mContainer, false);

    setOnTouchDragListener(mFloating);
    mContainer.addView(mFloating);

    return this;
  }

  /**
   * Shows a wrong toast.
   * Can only be called once (until canceled)
   */
  public RightOrWrongToast showWrong() {

    if (mFloating != null) {
      throw new IllegalStateException("already floating");
    }

    mFloating = LayoutInflater.from(mContainer.getContext())
                              .inflate(com.zenvoria.android.main.R.layout.parade_wrong_view,
                                       mContainer, false);

    setOnTouchDragListener(mFloating);
    mContainer.addView(mFloating);

    return this;
  }

  /**
   * Cancels the toast.
   */
  public void cancel() {

    // Calling cancel with nothing shown does nothing.
    final View oldFloating = mFloating;
    if (oldFloating != null) {
      mContainer.removeView(oldFloating);
      mFloating = null;
    }
  }
}
