/*
 * Holds subscription state, including whether payment is possible and an HTML status text; every
 * field can be null.
 */
package com.zenvoria.android.main.features.user

data class SubscriptionStatusHolder(
    val canPay: Boolean?,
    val subscriptionStatus: String?,
    val paymentMethod: String?,
    val statusHtml: String?
) {
    /**
     * Builds a multi-line block, and trimMargin removes each line's leading whitespace up to and
     * including the pipe.
     */
    override fun toString(): String {
        return """
  |Subscription status [
  |  canPay:$canPay
  |  subscriptionStatus: $subscriptionStatus
  |  paymentMethod: $paymentMethod
  |  statusHtml: $statusHtml
  |]
  """.trimMargin()
    }
}
