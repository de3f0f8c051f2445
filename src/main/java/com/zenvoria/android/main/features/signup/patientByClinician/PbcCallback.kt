package com.zenvoria.android.main.features.signup.patientByClinician

import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.signup.v3.api.SignupResponse
import java.io.Serializable
import rx.Observable

/** What the wizard's steps ask of their activity. */
interface PbcCallback {
    fun getSignupData(): PatientByClinicianSignupData
    fun setSignupData(data: PatientByClinicianSignupData)
    fun openAccountScreen()
    fun openDemographicsScreen()
    fun openLanguageScreen()
    fun openDisordersScreen()
    fun openSinceScreen()
    fun openSkillsScreen()
    fun finishSignup()
    fun validateEmailUsername(emailOrUsername: String): Observable<out NetworkTry<SignupResponse<out Serializable>>>
    fun setNextButtonEnableState(isEnabled: Boolean)
    fun setNextButtonText(text: String)
}
