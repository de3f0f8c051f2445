package com.zenvoria.android.util

/** Stand-in for the marketing attribution SDK: records the events it is given. */
object MarketingSDKHelper {
    @JvmField
    val events = mutableListOf<String>()

    @JvmStatic
    fun initiateRegistration() { events.add("initiate_registration") }

    @JvmStatic
    fun registration() { events.add("registration") }

    @JvmStatic
    fun purchaseBranch(sku: String?) { events.add("purchase:$sku") }
}
