package com.zenvoria.android.util;

import com.zenvoria.android.signup.v3.api.Account;

import java.util.Locale;

public final class Constants {
    public static final Locale DEFAULT_LOCALE = Locale.US;
    /** The account type that the patient edition's sign-up starts with. */
    public static final Account.Type ACCOUNT_TYPE = Account.Type.patient;
    /** Resource host: a setting (system property zenvoria.resources.url). */
    public static final String RESOURCES_BASE_URL = System.getProperty("zenvoria.resources.url", "http://127.0.0.1:8080/resources/");
}
