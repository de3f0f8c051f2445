/*
 * Patient wizard page typed on Diagnosis that follows the language page; Next goes to the disorder
 * selector.
 */
package com.zenvoria.android.main.features.signup.deficit;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.features.signup.disorder.DisorderSelectorKey;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.Diagnosis;

/** Patient wizard: choose the goals. */
@WithLayout(R.layout.screen_signup_skill)
public class SkillKey extends SignupPageKey<Diagnosis> {
  SkillKey(SignupKey parent) {
    super(parent, Diagnosis.class);
    // An empty Diagnosis is put in when none exists, so page() has a value when the screen first
    // shows; an existing page is left as it is.
    if (!hasPage()) setPage(Diagnosis.builder().build());
  }

  public static SkillKey create(SignupKey parent) {
    return new SkillKey(parent);
  }

  @Override public SignupWizardPage next() {
    return DisorderSelectorKey.create(getSignup());
  }
}
