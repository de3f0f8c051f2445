package com.zenvoria.android.main.features.signup.subscription;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.Diagnosis;
import com.zenvoria.android.main.features.signup.baseline.BaselineFirstKey;

/** Patient wizard: the greeting that introduces the plan. */
@WithLayout(R.layout.screen_signup_greeting)
public class GreetingKey extends SignupPageKey<Diagnosis> {
  GreetingKey(SignupKey parent) {
    super(parent, Diagnosis.class);
  }

  public static GreetingKey create(SignupKey parent) {
    return new GreetingKey(parent);
  }

  public SignupKey getParent() {
    return getSignup();
  }

  @Override public SignupWizardPage next() {
    return BaselineFirstKey.create(getSignup());
  }
}
