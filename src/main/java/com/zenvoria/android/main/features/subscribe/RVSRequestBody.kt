package com.zenvoria.android.main.features.subscribe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Amazon receipt sent to the server's receipt verification (RVS). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RVSRequestBody(
    val receiptId: String?,
    val sku: String?,
    val productType: String?,
    val purchaseDate: Long,
    val amazonUserId: String,
    val token: String,
    val debug: Int
)
