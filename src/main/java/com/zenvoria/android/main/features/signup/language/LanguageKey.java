/*
 * Patient wizard page typed on Language; next always gives a new SkillKey on the same signup.
 */
package com.zenvoria.android.main.features.signup.language;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupPageKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.features.signup.deficit.SkillKey;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.signup.v3.api.Language;

/** Patient wizard: choose the language; Next creates the account. */
@WithLayout(R.layout.screen_signup_language)
public class LanguageKey extends SignupPageKey<Language> {
  /**
   * The constructor is protected and there is no create factory, so only this package or a
   * subclass can build the key.
   */
  protected LanguageKey(SignupKey parent) {
    super(parent, Language.class);
  }

  /**
   * Returns the signup key itself.
   */
  public SignupKey getParent() {
    return getSignup();
  }

  @Override public SignupWizardPage next() {
    return SkillKey.create(getSignup());
  }
}
