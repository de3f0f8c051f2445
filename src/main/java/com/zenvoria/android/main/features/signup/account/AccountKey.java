package com.zenvoria.android.main.features.signup.account;

import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.language.LanguageKey;
import com.zenvoria.android.signup.v3.api.SignupResponse;

import java.util.List;

/** The patient's account page (language, then the account is created), with the server's errors on it. */
public class AccountKey extends LanguageKey {
  public final List<SignupResponse.Error> errors;

  AccountKey(SignupKey parent, List<SignupResponse.Error> errors) {
    super(parent);
    this.errors = errors;
  }

  public static AccountKey create(SignupKey parent, List<SignupResponse.Error> errors) {
    return new AccountKey(parent, errors);
  }
}
