/*
 * Last page of the patient wizard, typed on Diagnosis like the page before it and laid out with
 * signup_baseline_second_screen.
 */
package com.zenvoria.android.main.features.signup.baseline;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.Diagnosis;

/** Patient wizard end: the assessment intro; Start opens the patient home. */
@WithLayout(R.layout.signup_baseline_second_screen)
public class BaselineSecondKey extends SignupPageKey<Diagnosis> {
  BaselineSecondKey(SignupKey parent) {
    super(parent, Diagnosis.class);
  }

  public static BaselineSecondKey create(SignupKey parent) {
    return new BaselineSecondKey(parent);
  }

  /**
   * Returns the signup key itself rather than an earlier page.
   */
  public SignupKey getParent() {
    return getSignup();
  }

  /**
   * Returns null, so the wizard has no page after this one.
   */
  @Override public SignupWizardPage next() {
    return null;
  }
}
