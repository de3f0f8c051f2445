package com.zenvoria.android.signup.v3.api;

import com.fasterxml.jackson.annotation.JsonProperty;

/** One page of the sign-up form, sent under its page name. */
public abstract class Page {
  public static final String ACCOUNT = "Account";
  public static final String LANGUAGE = "Language";
  public static final String DEMOGRAPHICS = "Demographics";
  public static final String DIAGNOSIS = "Diagnosis";
  public static final String ADDITIONAL_INFO = "AdditionalInfo";
  public static final String LEADSOURCE = "Leadsource";

  @JsonProperty("page_name")
  public abstract String pageName();
}
