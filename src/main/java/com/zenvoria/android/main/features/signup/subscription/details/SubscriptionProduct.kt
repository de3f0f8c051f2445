/*
 * Holds one subscription product's identifier, duration and count, price, renewal flag, display
 * text, savings and parent product; every field is nullable.
 */
package com.zenvoria.android.main.features.signup.subscription.details

data class SubscriptionProduct(
    val id: Int?,
    val productIdentifier: String?,
    val duration: String?,
    val durationCount: Int?,
    val price: String?,
    val autoRenewing: Boolean?,
    val displayName: String?,
    val description: String?,
    val savings: String?,
    val parentProductId: String?
)
