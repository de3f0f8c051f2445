package com.zenvoria.android.main.flow.segue;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The animation used when a key is reached from the named key classes. */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface WithSegues {
  WithSegue[] segues();
}
