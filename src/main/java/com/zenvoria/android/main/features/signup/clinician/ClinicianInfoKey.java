/*
 * First page of the clinician wizard: it is typed on ClinicianAccount, uses the
 * screen_signup_clinician_details layout, and leads to a new ClinicianAccountKey built on the same
 * signup.
 */
package com.zenvoria.android.main.features.signup.clinician;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;

/** Clinician wizard: name, phone and role. */
@WithLayout(R.layout.screen_signup_clinician_details)
public class ClinicianInfoKey extends SignupPageKey<ClinicianAccount> {
  /**
   * No default page is set here; ClinicianInfoScreen puts an empty ClinicianAccount in when none
   * exists.
   */
  ClinicianInfoKey(SignupKey parent) {
    super(parent, ClinicianAccount.class);
  }

  public static ClinicianInfoKey create(SignupKey parent) {
    return new ClinicianInfoKey(parent);
  }

  @Override public SignupWizardPage next() {
    return ClinicianAccountKey.create(getSignup());
  }
}
