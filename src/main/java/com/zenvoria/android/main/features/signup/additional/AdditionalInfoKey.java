/*
 * Key of the phone-number page. It stores an AdditionalInfo page in the shared form, uses the
 * additional-info layout, and leads to AcceptEulaKey on the same SignupKey.
 */
package com.zenvoria.android.main.features.signup.additional;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.AdditionalInfo;
import com.zenvoria.android.main.features.signup.acceptEula.AcceptEulaKey;

/** Patient wizard: the phone number; Next completes the form. */
@WithLayout(R.layout.screen_signup_additional_info)
public class AdditionalInfoKey extends SignupPageKey<AdditionalInfo> {
  /**
   * The constructor is package-private, so other packages build this key through create.
   */
  AdditionalInfoKey(SignupKey parent) {
    super(parent, AdditionalInfo.class);
  }

  public static AdditionalInfoKey create(SignupKey parent) {
    return new AdditionalInfoKey(parent);
  }

  public SignupKey getParent() {
    return getSignup();
  }

  @Override public SignupWizardPage next() {
    return AcceptEulaKey.create(getSignup());
  }
}
