/*
 * Helpers for the additional-info page. The mapper copies the typed phone number into that page.
 * The error handlers log a failed step under its label and then unsubscribe its subscriber.
 */
package com.zenvoria.android.main.features.signup.additional

import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.signup.v3.api.AdditionalInfo

import rx.lang.kotlin.FunctionSubscriberModifier

/** The page with the typed phone number. */
fun AdditionalInfoScreen.additionalInfoMapper(phone: CharSequence): AdditionalInfo =
    initialKey.page().toBuilder().phoneNumber(phone.toString()).build()

/** Logs the failed step and ends its subscription. */
private fun stepErrorHandler(subscribeWith: FunctionSubscriberModifier<*>, step: String): (Throwable) -> Unit = {
    Utils.logger(subscribeWith).e(it, step)
    subscribeWith.subscriber.unsubscribe()
}

/**
 * The three handlers share stepErrorHandler and differ only in the step text they log.
 */
fun additionalInfoErrorHandler(subscribeWith: FunctionSubscriberModifier<*>) = stepErrorHandler(subscribeWith, "reading the phone number")

fun pageErrorHandler(subscribeWith: FunctionSubscriberModifier<*>) = stepErrorHandler(subscribeWith, "saving the page")

fun completeErrorHandler(subscribeWith: FunctionSubscriberModifier<*>) = stepErrorHandler(subscribeWith, "completing the sign-up")
