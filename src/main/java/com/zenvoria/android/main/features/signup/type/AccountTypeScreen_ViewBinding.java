/*
 * Connects the two choice buttons in the account type layout to AccountTypeScreen.patient() and
 * clinician(), after the parent binding sets up shared signup views. References to the buttons are
 * kept so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.zenvoria.android.main.features.signup.type;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;

public final class AccountTypeScreen_ViewBinding extends SignupScreen_ViewBinding {
  private AccountTypeScreen target;

  private View view7f0a050b;
  private View view7f0a050a;

  public AccountTypeScreen_ViewBinding(AccountTypeScreen target) {
    this(target, target);
  }

  public AccountTypeScreen_ViewBinding(final AccountTypeScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.signup_account_type_patient, "method 'patient'");
    view7f0a050b = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.patient();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_account_type_clinician, "method 'clinician'");
    view7f0a050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clinician();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a050b.setOnClickListener(null);
    view7f0a050b = null;
    view7f0a050a.setOnClickListener(null);
    view7f0a050a = null;

    super.unbind();
  }
}
