/*
 * Patient login screen: it reuses the whole login flow of LoginScreen and swaps only the two
 * handlers for input errors and server alerts.
 */
package com.zenvoria.android.main.features.login.screen

import android.content.Context
import android.util.AttributeSet

import com.zenvoria.android.main.data.network.values.Alert

/** The patient edition's login screen. */
class PatientLoginScreen(context: Context, attrs: AttributeSet) : LoginScreen(context, attrs) {

    override fun userError(e: Exception) = PatientLoginUserErrorHandler(this)(e)

    override fun serviceAlert(alert: Alert) = PatientLoginServiceAlertHandler(this)(alert)
}
