/*
 * Carries a clinician's phone, email and info updates; clinicianAssisted is a required Int.
 */
package com.zenvoria.android.main.features.user

data class UpdateClinicianBody(
        val phoneNumber: String?,
        val clinicianAssisted: Int,
        val clinicianEmail: String?,
        val clinicianInfo: String?
)
