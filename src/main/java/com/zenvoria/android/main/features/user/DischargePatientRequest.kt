/*
 * Describes a patient discharge under a clinician token, with discontinue and caregiver flags and
 * an optional invitation email.
 */
package com.zenvoria.android.main.features.user

import org.threeten.bp.Instant

/**
 * The EULA timestamp defaults to the current epoch seconds, taken when the object is built, as a
 * decimal string.
 */
data class DischargePatientRequest(
    val clinicianToken: String,
    val isDiscontinue: Boolean,
    val isCareGiver: Boolean,
    val invitationEmail: String? = null,
    val dischargeEulaAcceptedTimestampString: String = Instant.now().epochSecond.toString()
)
