package com.zenvoria.android.dashboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** One day of therapy: when, how long (seconds) and how many tasks. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Compliance(var date: Date = Date(), var duration: Int = 0, var completedTaskCount: Int = 0) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Date(var day: Int = 0, var month: Int = 0, var year: Int = 0)
}
