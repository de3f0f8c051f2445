package com.zenvoria.android.main.features.confirmation.account_exists;

import com.zenvoria.android.main.features.confirmation.ConfirmationCallback;
import com.zenvoria.android.main.flow.dialog.WithDialogFactory;

/** Tells that the sign-up email already has an account; the callback hears Start (true) or Cancel (false). */
@WithDialogFactory(AccountExistsDialogFactory.class)
public class AccountExistsKey {
  public ConfirmationCallback callback;

  public AccountExistsKey(ConfirmationCallback callback) {
    this.callback = callback;
  }
}
