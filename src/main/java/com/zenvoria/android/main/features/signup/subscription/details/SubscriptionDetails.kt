package com.zenvoria.android.main.features.signup.subscription.details

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscriptionDetails(val products: List<SubscriptionProduct>? = null)
