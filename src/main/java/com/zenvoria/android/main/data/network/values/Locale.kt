/*
 * Language entry read from JSON by Jackson, with unknown fields ignored; the JSON id lands in the
 * property named int, and the class can travel through Parcelable or Serializable.
 */
package com.zenvoria.android.main.data.network.values

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class Locale(
        @JsonProperty("id") val int: Int,
        @JsonProperty("name") val name: String,
        @JsonProperty("code") val code: String,
        @JsonProperty("displayOrder") val displayOrder: Int) : Parcelable, Serializable
