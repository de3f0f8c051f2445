/*
 * Holds a login response: accessToken, clinicianAccessToken, resZipUrl, a message, two HTML
 * strings and two button labels. Each field defaults to null, so a response with only some keys
 * still parses; extra keys are ignored.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceLogIn(
    @JsonProperty("accessToken") val accessToken: String? = null,
    @JsonProperty("resZipUrl") val resZipUrl: String? = null,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("html") val html: String? = null,
    @JsonProperty("html2") val html2: String? = null,
    @JsonProperty("buttonLabel") val buttonLabel: String? = null,
    @JsonProperty("buttonLabel2") val buttonLabel2: String? = null,
    @JsonProperty("clinicianAccessToken") val clinicianAccessToken: String? = null
)
