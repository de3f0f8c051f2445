package com.zenvoria.android.main.features.subscribe;

import com.zenvoria.android.main.flow.dialog.WithDialogFactory;

/** Asks the user to subscribe through the subscription portal; the dialog shows this title. */
@WithDialogFactory(SubscribeDialogFactory.class)
public class SubscribeKey {
  public final String title;

  public SubscribeKey(String title) {
    this.title = title;
  }
}
