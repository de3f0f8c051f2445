/*
 * Shared Jackson mapper used by NetworkRepo's converter. Unknown JSON fields are skipped, objects
 * without properties serialize as {} instead of failing, and the Kotlin module lets it build
 * Kotlin classes through their constructors.
 */
package com.zenvoria.android.main.data.json

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule

object JacksonConfig {
    @JvmField
    val MAPPER: ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
        .registerModule(KotlinModule())
}
