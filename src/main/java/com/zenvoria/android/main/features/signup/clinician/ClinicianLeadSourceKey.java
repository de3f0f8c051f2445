/*
 * Final page of the clinician wizard, typed on ClinicianAccount and shown with the
 * screen_signup_clinician_leadsource layout.
 */
package com.zenvoria.android.main.features.signup.clinician;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;

/** Clinician wizard: practice setting and address; the last page. */
@WithLayout(R.layout.screen_signup_clinician_leadsource)
public class ClinicianLeadSourceKey extends SignupPageKey<ClinicianAccount> {
  ClinicianLeadSourceKey(SignupKey parent) {
    super(parent, ClinicianAccount.class);
  }

  /**
   * Each call builds a new key; nothing is cached.
   */
  public static ClinicianLeadSourceKey create(SignupKey parent) {
    return new ClinicianLeadSourceKey(parent);
  }

  /**
   * Returns null, so no wizard page follows this one.
   */
  @Override public SignupWizardPage next() {
    return null;
  }
}
