/*
 * Password-reset reply whose success and tooManyAccountsForEmail fields are strings, not booleans;
 * missing keys leave null.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceResetPassword(
    @JsonProperty("success") val success: String? = null,
    @JsonProperty("tooManyAccountsForEmail") val tooManyAccountsForEmail: String? = null
)
