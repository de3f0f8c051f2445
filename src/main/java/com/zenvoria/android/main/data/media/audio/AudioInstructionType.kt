/*
 * Three constants classifying audio instructions; no behaviour is attached here.
 */
package com.zenvoria.android.main.data.media.audio

enum class AudioInstructionType {
    SIMPLE, WITH_UNIQUE_SUFFIX, WITH_NON_UNIQUE_PREFIX
}
