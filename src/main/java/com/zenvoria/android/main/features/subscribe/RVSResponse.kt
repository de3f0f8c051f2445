package com.zenvoria.android.main.features.subscribe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class RVSResponse(val status: String? = null)
