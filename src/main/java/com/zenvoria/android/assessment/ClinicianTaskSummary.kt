/*
 * Jackson model of the clinician's task summary. Unknown fields are ignored, and absent numbers
 * default to 0. Baseline, its date and the homework prompt stay null when missing; the view model
 * shows the first two as "-" and hides the prompt.
 */
package com.zenvoria.android.assessment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvoria.android.dashboard.HomeworkPrompt

@JsonIgnoreProperties(ignoreUnknown = true)
data class ClinicianTaskSummary(
    @JsonProperty("level") val level: Int = 0,
    @JsonProperty("taskCount") val taskCount: Int = 0,
    @JsonProperty("completedItems") val completedItems: Int = 0,
    @JsonProperty("avgLatency") val avgLatency: Double = 0.0,
    @JsonProperty("minLatency") val minLatency: Double = 0.0,
    @JsonProperty("maxLatency") val maxLatency: Double = 0.0,
    @JsonProperty("baseline") val baseline: Double? = null,
    @JsonProperty("baselineDate") val baselineDate: String? = null,
    @JsonProperty("homeworkPrompt") val homeworkPrompt: HomeworkPrompt? = null
)
