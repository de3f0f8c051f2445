/*
 * Holds string constants for a month duration value and the already-subscribed notice's title and
 * message.
 */
package com.zenvoria.android.main.features.subscribe

 class SubscriptionStatus {

  companion object {
    const val MONTH = "MONTH"
    const val ALREADY_SUBSCRIBED_TITLE = "Subscription status"
    const val ALREADY_SUBSCRIBED_MESSAGE = "You are subscribed through the Constant Therapy website."
  }

 }
