/*
 * Plain reply carrying a success string and an error string, each null when the JSON omits it.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceSimple(
    @JsonProperty("success") val success: String? = null,
    @JsonProperty("error") val error: String? = null
)
