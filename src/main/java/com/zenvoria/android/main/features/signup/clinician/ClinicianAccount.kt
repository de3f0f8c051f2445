/*
 * Holds every answer of the clinician sign-up in one immutable record, which the screens change
 * through copy so that fields they don't touch keep their values. Every field defaults to null, so
 * ClinicianAccount() is an empty page. Only email and password carry Jackson names and validation
 * rules, and these sit on their getters.
 */
package com.zenvoria.android.main.features.signup.clinician

import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvoria.android.signup.v3.api.Page
import com.zenvoria.android.signup.v3.api.Setting
import com.zenvoria.android.signup.v3.api.validation.Email
import com.zenvoria.android.signup.v3.api.validation.NotBlank

/** The clinician wizard's one page: details, account and practice. */
data class ClinicianAccount(
    @get:JsonProperty("email") @get:Email(message = "Please enter a valid email") val email: String? = null,
    @get:JsonProperty("password") @get:NotBlank(message = "You can't leave this empty") val password: String? = null,
    val acceptedEula: Boolean? = null,
    val setting: String? = null,
    val privatePractice: Boolean? = null,
    val facilityName: String? = null,
    val mailingAddress: String? = null,
    val zipCode: String? = null,
    val ipAddress: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val role: String? = null
) : Page() {
    override fun pageName() = ACCOUNT

    /** Stored by name; listed in the order of [Setting.all]. */
    enum class Settings {
        OPC, PP, HOME, REHB, NURS, UNIV, SCHL, OTHER;

        companion object {
            /**
             * Reads Setting.all, not these constants, so a position in the descriptions matches a
             * constant here only while both orders agree.
             */
            fun toDescriptions() = Setting.all.map { it.display() }
        }
    }
}
