/*
 * Patient wizard page where the conditions are ticked, typed on Diagnosis; it follows SkillKey and
 * hands over to the first detail page that is needed.
 */
package com.zenvoria.android.main.features.signup.disorder;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.features.signup.deficit.SkillKey;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.Diagnosis;

/** Patient wizard: tick the conditions; each one with choices gets a detail page. */
@WithLayout(R.layout.screen_signup_disorder_selector)
public class DisorderSelectorKey extends SignupPageKey<Diagnosis> {
  DisorderSelectorKey(SignupKey parent) {
    super(parent, Diagnosis.class);
  }

  public static DisorderSelectorKey create(SignupKey parent) {
    return new DisorderSelectorKey(parent);
  }

  /**
   * Builds a new SkillKey on every call instead of returning the signup key.
   */
  public SkillKey getParent() {
    return SkillKey.create(getSignup());
  }

  public Diagnosis getPage() {
    return page();
  }

  @Override public SignupWizardPage next() {
    // Passing null starts the scan at the front of the ticked list; when no category needs detail,
    // this gives SinceKey.
    return DisorderDetailKey.after(getSignup(), null);
  }
}
