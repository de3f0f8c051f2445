package com.zenvoria.android.main.features.signup.since;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.features.signup.contacts.ContactsKey;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.Diagnosis;

/** Patient wizard: when the condition was first diagnosed. */
@WithLayout(R.layout.screen_signup_since)
public class SinceKey extends SignupPageKey<Diagnosis> {
  SinceKey(SignupKey parent) {
    super(parent, Diagnosis.class);
  }

  public static SinceKey create(SignupKey parent) {
    return new SinceKey(parent);
  }

  public SignupKey getParent() {
    return getSignup();
  }

  @Override public SignupWizardPage next() {
    return ContactsKey.create(getSignup());
  }
}
