/*
 * Holds the mfaRequired flag and the userId string of a login check, each null when absent from
 * the JSON.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CheckLoginResponse(
    @JsonProperty("mfaRequired") val mfaRequired: Boolean? = null,
    @JsonProperty("userId") val userId: String? = null
)
