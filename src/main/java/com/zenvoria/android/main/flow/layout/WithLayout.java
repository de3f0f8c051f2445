package com.zenvoria.android.main.flow.layout;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The layout that the Flow host inflates for a key; its root view is the screen. */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface WithLayout {
  int value();
}
