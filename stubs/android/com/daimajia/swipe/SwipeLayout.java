// Stand-in for daimajia's SwipeLayout (library not served here): a FrameLayout whose surface (last child) slides aside to show the bottom view (first child).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
  public SwipeLayout(Context context) {
    super(context);
  }

  public SwipeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void open() {
    getChildAt(getChildCount() - 1).setTranslationX(-getChildAt(0).getWidth());
  }

  public void close() {
    getChildAt(getChildCount() - 1).setTranslationX(0);
  }
}
