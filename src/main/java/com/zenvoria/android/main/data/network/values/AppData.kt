/*
 * Carries app settings parsed from JSON: support contact details, a resource URL, minimum and
 * available version strings, a title and message, and a store URL.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AppData(
    @JsonProperty("supportEmail") @JvmField val supportEmail: String? = null,
    @JsonProperty("supportPhoneNumber") @JvmField val supportPhoneNumber: String? = null,
    @JsonProperty("supportPhoneNumberHref") val supportPhoneNumberHref: String? = null,
    @JsonProperty("resourceURL") val resourceURL: String? = null,
    @JsonProperty("minimumVersion") val minimumVersion: String? = null,
    @JsonProperty("availableVersion") val availableVersion: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("storeURL") val storeURL: String? = null
)
