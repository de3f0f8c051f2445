/*
 * Key of the terms page. It reads and writes the Diagnosis page of the shared form, uses the
 * accept-EULA layout, and leads to GreetingKey on the same SignupKey.
 */
package com.zenvoria.android.main.features.signup.acceptEula;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.Diagnosis;
import com.zenvoria.android.main.features.signup.subscription.GreetingKey;

/** Patient wizard: read and accept the terms. */
@WithLayout(R.layout.screen_signup_accept_eula)
public class AcceptEulaKey extends SignupPageKey<Diagnosis> {
  AcceptEulaKey(SignupKey parent) {
    super(parent, Diagnosis.class);
  }

  public static AcceptEulaKey create(SignupKey parent) {
    return new AcceptEulaKey(parent);
  }

  /**
   * Returns the same SignupKey as getSignup and getParentKey.
   */
  public SignupKey getParent() {
    return getSignup();
  }

  @Override public SignupWizardPage next() {
    return GreetingKey.create(getSignup());
  }
}
