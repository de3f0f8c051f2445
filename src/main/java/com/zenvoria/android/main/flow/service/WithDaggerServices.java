package com.zenvoria.android.main.flow.service;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Services that Flow binds (under their simple class names) while a key is in the history. */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface WithDaggerServices {
  WithDaggerService[] services();
}
