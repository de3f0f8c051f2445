/*
 * Two compile-time flags, both false: pre-filled inputs and a mock task summary.
 */
package com.zenvoria.android.util;

public final class DevConstants {
    public static final boolean PRE_FILL_INPUT_FIELDS = false;
    public static final boolean USE_MOCK_FOR_TASK_SUMMARY = false;
}
