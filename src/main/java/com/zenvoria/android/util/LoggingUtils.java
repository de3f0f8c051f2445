/*
 * Gives a Timber tree tagged with the class's simple name.
 */
package com.zenvoria.android.util;

import timber.log.Timber;

public final class LoggingUtils {
    public static Timber.Tree logger(Class<?> type) {
        return Timber.tag(type.getSimpleName());
    }
}
