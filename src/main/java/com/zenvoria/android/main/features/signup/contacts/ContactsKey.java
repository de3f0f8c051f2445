/*
 * Patient wizard page typed on AdditionalInfo, whose next step depends on the isAssisted answer.
 */
package com.zenvoria.android.main.features.signup.contacts;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.AdditionalInfo;
import com.zenvoria.android.main.features.signup.additional.AdditionalInfoKey;
import com.zenvoria.android.main.features.signup.leadsource.LeadsourceKey;

/** Patient wizard: phone, and whether a speech therapist helps (then their email and location). */
@WithLayout(R.layout.screen_signup_contacts_and_therapist)
public class ContactsKey extends SignupPageKey<AdditionalInfo> {
  /**
   * -1 means no answer yet; next only tests for 0.
   */
  public int isAssisted = -1;

  ContactsKey(SignupKey parent) {
    super(parent, AdditionalInfo.class);
  }

  public static ContactsKey create(SignupKey parent) {
    return new ContactsKey(parent);
  }

  /**
   * Returns the signup key itself, not an earlier page.
   */
  public SignupKey getParent() {
    return getSignup();
  }

  @Override public SignupWizardPage next() {
    // Example: isAssisted 0 goes to AdditionalInfoKey, while 1 or the unanswered -1 both go to
    // LeadsourceKey.
    return isAssisted == 0 ? AdditionalInfoKey.create(getSignup()) : LeadsourceKey.create(getSignup());
  }
}
