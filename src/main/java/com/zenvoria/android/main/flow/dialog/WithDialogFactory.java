package com.zenvoria.android.main.flow.dialog;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the factory that shows a dialog key. */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface WithDialogFactory {
  Class<? extends DialogFactory<?>> value();
}
