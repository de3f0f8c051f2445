/*
 * Patient wizard page typed on LeadsourceInfo. It also reads and replaces the AdditionalInfo page
 * held in the signup form, since the phone is asked here too, and next goes to the EULA page.
 */
package com.zenvoria.android.main.features.signup.leadsource;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizard;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.features.signup.acceptEula.AcceptEulaKey;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.AdditionalInfo;
import com.zenvoria.android.signup.v3.api.LeadsourceInfo;

/** Patient wizard: how the patient heard of us, and the phone; Next completes the form. */
@WithLayout(R.layout.screen_signup_leadsource)
public class LeadsourceKey extends SignupPageKey<LeadsourceInfo> {
  LeadsourceKey(SignupKey parent) {
    super(parent, LeadsourceInfo.class);
  }

  public static LeadsourceKey create(SignupKey parent) {
    return new LeadsourceKey(parent);
  }

  public SignupKey getParent() {
    return getSignup();
  }

  public AdditionalInfo additionalInfoPage() {
    return SignupWizard.findPage(getSignup().form(), AdditionalInfo.class);
  }

  public void setAdditionalInfoPage(AdditionalInfo page) {
    // Every AdditionalInfo page is removed before the new one is added, so the form ends up
    // holding exactly this one; doing it in the other order would remove the new page as well.
    getSignup().form().removeIf(AdditionalInfo.class::isInstance);
    getSignup().form().add(page);
  }

  @Override public SignupWizardPage next() {
    return AcceptEulaKey.create(getSignup());
  }
}
