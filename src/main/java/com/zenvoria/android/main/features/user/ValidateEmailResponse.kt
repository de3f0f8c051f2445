/*
 * Jackson body of an email check: unknown keys are ignored, and a missing "valid" key leaves valid
 * null.
 */
package com.zenvoria.android.main.features.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidateEmailResponse(
    @JsonProperty("valid") val valid: Boolean? = null
)
