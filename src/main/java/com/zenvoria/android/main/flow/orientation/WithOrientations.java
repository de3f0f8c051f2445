package com.zenvoria.android.main.flow.orientation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The screen orientation a key asks for on phones and on tablets. */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface WithOrientations {
  Orientation[] orientations();
}
