/*
 * First of the two closing pages of the patient wizard, typed on Diagnosis and shown with the
 * signup_baseline_first layout. Moving on always yields a new BaselineSecondKey built on the same
 * signup.
 */
package com.zenvoria.android.main.features.signup.baseline;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.Diagnosis;

/** Patient wizard end: what the assessment is. */
@WithLayout(R.layout.signup_baseline_first)
public class BaselineFirstKey extends SignupPageKey<Diagnosis> {
  /**
   * Both flags start false and are kept on the key, not on the Diagnosis page.
   */
  public boolean audioPlayedOut;
  public boolean turnDeviceIsShowing;

  BaselineFirstKey(SignupKey parent) {
    super(parent, Diagnosis.class);
  }

  public static BaselineFirstKey create(SignupKey parent) {
    return new BaselineFirstKey(parent);
  }

  public SignupKey getParent() {
    return getSignup();
  }

  @Override public SignupWizardPage next() {
    return BaselineSecondKey.create(getSignup());
  }
}
