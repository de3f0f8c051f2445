/*
 * Static helper with no instances: animationZoomIn scales a view from half size to full around its
 * own centre over 300 ms.
 */
package com.zenvoria.android.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class CtAnimationUtils {
    private CtAnimationUtils() {
    }

    public static void animationZoomIn(View view) {
        Animation zoom = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoom.setDuration(300);
        view.startAnimation(zoom);
    }
}
