package com.zenvoria.android.dashboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.JsonNode

/** The results of a session's tasks and their mean accuracy (0..1). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SummaryResponse(var taskResults: List<JsonNode> = emptyList(), var accuracy: Double = 0.0)
