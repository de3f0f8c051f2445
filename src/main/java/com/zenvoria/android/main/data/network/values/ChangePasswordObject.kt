/*
 * Pairs a username and password under matching JSON keys; either may be null, and unknown keys are
 * ignored when read.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChangePasswordObject(
    @JsonProperty("username") val username: String? = null,
    @JsonProperty("password") val password: String? = null
)
