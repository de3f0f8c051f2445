/*
 * One segue entry: the animation class to use when the screen is reached from the key class in
 * from.
 */
package com.zenvoria.android.main.flow.segue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSegue {
  Class<?> from();

  Class<?> value();
}
