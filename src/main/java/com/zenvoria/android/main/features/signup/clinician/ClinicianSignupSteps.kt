package com.zenvoria.android.main.features.signup.clinician

import android.widget.Toast
import com.zenvoria.android.advancedmode.AdvancedModeActivity
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.hideKeyboard
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.features.user.ValidateEmailResponse
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.signup.v3.api.SignupResponse
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.FunctionSubscriberModifier

internal fun toSignupResponse(nt: NetworkTry<SignupResponse<ValidateEmailResponse>>) = nt.response

internal fun toApiException(nt: NetworkTry<*>) = nt.apiException

internal fun toNetworkException(nt: NetworkTry<*>) = nt.netException

/** A tap on the form outside the inputs gives it the focus: the keyboard goes away. */
internal fun signUpFocusFilter(hasFocus: Boolean) = hasFocus

internal fun ClinicianAccountScreen.signUpFocusChanged(hasFocus: Boolean) = hideKeyboard(this)

/** The email is checked when it loses the focus, if it holds anything. */
internal fun emailFocusFilter(hasFocus: Boolean) = !hasFocus

internal fun ClinicianAccountScreen.emailFocusRequested(hasFocus: Boolean) = emailEdit.text.isNotBlank()

internal fun ClinicianAccountScreen.showEulaError(modifier: FunctionSubscriberModifier<*>) {
    flow.goBack()
    Toast.makeText(context, R.string.eula_error, Toast.LENGTH_LONG).show()
    modifier.subscriber.unsubscribe()
}

internal fun ClinicianAccountScreen.noInternetRetry() = next()

/** Once the new clinician is signed in, the clinician's home replaces the wizard. */
internal fun ClinicianLeadSourceScreen.completeRegistration(): Subscription =
    UserStore.instance.subject.filter { it.user?.response != null }.first().observeOn(AndroidSchedulers.mainThread())
        .subscribe { activity(this).run { startActivity(AdvancedModeActivity.getIntent(this)); finish() } }
