/*
 * Second page of the clinician wizard, typed on the same ClinicianAccount class as its neighbours
 * and followed by a new ClinicianLeadSourceKey.
 */
package com.zenvoria.android.main.features.signup.clinician;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.SignupResponse;

import java.util.List;

/** Clinician wizard: email, password and the terms. */
@WithLayout(R.layout.screen_signup_clinician_account)
public class ClinicianAccountKey extends SignupPageKey<ClinicianAccount> {
  /**
   * Public and null until something outside this class assigns it; it is not part of the
   * ClinicianAccount page.
   */
  public List<SignupResponse.Error> errors;

  ClinicianAccountKey(SignupKey parent) {
    super(parent, ClinicianAccount.class);
  }

  public static ClinicianAccountKey create(SignupKey parent) {
    return new ClinicianAccountKey(parent);
  }

  @Override public SignupWizardPage next() {
    return ClinicianLeadSourceKey.create(getSignup());
  }
}
