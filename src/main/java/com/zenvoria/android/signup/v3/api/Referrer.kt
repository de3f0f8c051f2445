/*
 * Not a Page: a plain value that LeadsourceInfo carries, with its text written under the JSON name
 * "other" and set only through Builder.
 */
package com.zenvoria.android.signup.v3.api

import com.fasterxml.jackson.annotation.JsonProperty

/** Who referred the patient, in their words. */
class Referrer private constructor(@get:JsonProperty("other") val otherValue: String?) {
    fun other() = otherValue

    class Builder(private var other: String? = null) {
        fun other(other: String?) = apply { this.other = other }
        fun build() = Referrer(other)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
