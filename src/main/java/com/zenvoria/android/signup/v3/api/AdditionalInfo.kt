/*
 * Page built through Builder whose values never change afterwards. JsonProperty renames the
 * getters so the JSON reads hasTherapist and phoneNumber, and pageName is always ADDITIONAL_INFO.
 */
package com.zenvoria.android.signup.v3.api

import com.fasterxml.jackson.annotation.JsonProperty

/** The additional-info page: the patient's phone and whether a therapist helps. */
class AdditionalInfo private constructor(
    @get:JsonProperty("hasTherapist") val hasTherapistValue: Boolean?,
    @get:JsonProperty("phoneNumber") val phoneNumberValue: String?
) : Page() {
    fun hasTherapist() = hasTherapistValue
    fun phoneNumber() = phoneNumberValue
    override fun pageName() = ADDITIONAL_INFO
    /**
     * Copies both current values into a new Builder, so edits there leave this instance unchanged.
     */
    fun toBuilder() = Builder(hasTherapistValue, phoneNumberValue)

    /**
     * Each setter returns the builder itself for chaining; fields left unset stay null.
     */
    class Builder(private var hasTherapist: Boolean? = null, private var phoneNumber: String? = null) {
        fun hasTherapist(hasTherapist: Boolean?) = apply { this.hasTherapist = hasTherapist }
        fun phoneNumber(phoneNumber: String?) = apply { this.phoneNumber = phoneNumber }
        fun build() = AdditionalInfo(hasTherapist, phoneNumber)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
        @JvmStatic fun create(pageName: String, hasTherapist: Boolean?, phoneNumber: String?) = AdditionalInfo(hasTherapist, phoneNumber)
    }
}
