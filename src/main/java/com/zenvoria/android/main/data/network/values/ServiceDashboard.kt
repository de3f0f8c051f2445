/*
 * Reads one optional showSubscribe flag from a dashboard JSON response, leaving null when absent.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceDashboard(@JsonProperty("showSubscribe") val showSubscribe: Boolean? = null)
