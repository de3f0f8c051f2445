/*
 * Generic named value of caller-chosen type T plus an isError flag; every field is null when its
 * JSON key is absent.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PrefResponse<T>(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("value") val value: T? = null,
    @JsonProperty("isError") val isError: Boolean? = null
)
