package com.zenvoria.android.util;

import java.util.Locale;

public final class Constants {
    public static final Locale DEFAULT_LOCALE = Locale.US;
    /** Resource host: a setting (system property zenvoria.resources.url). */
    public static final String RESOURCES_BASE_URL = System.getProperty("zenvoria.resources.url", "http://127.0.0.1:8080/resources/");
}
