/*
 * Bundles a clinician token with the new patient's username, password and nickname.
 */
package com.zenvoria.android.main.features.user

data class AddPatientByClinicianRequestBody(
    val clinicianToken: String?,
    val patientUsername: String?,
    val patientPassword: String?,
    val patientNickname: String?
)
