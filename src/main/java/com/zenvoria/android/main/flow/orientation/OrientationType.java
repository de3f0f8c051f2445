/*
 * Orientations a key can request, each holding the ActivityInfo screen-orientation constant used
 * to request it.
 */
package com.zenvoria.android.main.flow.orientation;

import android.content.pm.ActivityInfo;

public enum OrientationType {
  PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
  LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

  public final int requested;

  OrientationType(int requested) {
    this.requested = requested;
  }
}
