package com.zenvoria.android.main.features.response;

/** Why a task was left without an answer. */
public enum SkipReason {
    SKIPPED,
    TOO_HARD,
    PERMISSION_DENIED
}
