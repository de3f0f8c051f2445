/*
 * The server's answer to a code check; unknown JSON fields are ignored and absent ones stay null.
 */
package com.zenvoria.android.main.features.login.mfa

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MfaResponseObject(
    @JsonProperty("success") val success: Boolean? = null,
    @JsonProperty("message") val message: String? = null
)
