package com.zenvoria.android.main.features.signup;

/** A key of one wizard page: its page of the form, its neighbours and the sign-up it belongs to. */
public interface SignupWizardPage<P> {
  P page();

  void setPage(P page);

  boolean hasPage();

  SignupWizardPage previous();

  SignupWizardPage next();

  SignupKey getSignup();

  void setSignup(SignupKey signup);
}
