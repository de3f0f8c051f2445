/*
 * Identifies a patient by numeric id, username and nickname; none of these can be null.
 */
package com.zenvoria.android.main.features.user

data class PatientUser(
    val patientId: Int,
    val username: String,
    val nickname: String
)
