package com.zenvoria.android.dashboard

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/** The server's offer to invite a client to homework, with the coupon the invitation carries. */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeworkPrompt(
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("couponCode") val couponCode: String? = null
) : Parcelable
