package com.zenvoria.android.main.features.signup.patientByClinician

import com.zenvoria.android.main.data.network.values.Locale
import com.zenvoria.android.signup.v3.api.Demographics
import com.zenvoria.android.signup.v3.api.Diagnosis
import java.io.Serializable

/** What the clinician enters for the new patient, sent as one request at the end. */
data class PatientByClinicianSignupData(
    val username: String? = null,
    val password: String? = null,
    val age: Int? = null,
    val gender: Demographics.Gender? = null,
    val education: String? = null,
    val locale: Locale? = null,
    val diagnosis: Diagnosis = Diagnosis.builder().disorders(emptyList()).skills(emptyList()).build()
) : Serializable
