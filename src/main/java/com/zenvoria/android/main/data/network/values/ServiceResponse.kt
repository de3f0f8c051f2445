/*
 * Generic envelope: the payload sits under the ctdata key beside an error string; either may be
 * null.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceResponse<T>(
    @JsonProperty("ctdata") val ctdata: T? = null,
    @JsonProperty("error") val error: String? = null
)
