/*
 * Pairs a device kind with the screen orientation a key asks for on that device.
 */
package com.zenvoria.android.main.flow.orientation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Orientation {
  DeviceTarget target();

  OrientationType type();
}
