/*
 * Carries the id and token returned after adding a clinician, with optional error text.
 */
package com.zenvoria.android.main.features.user

class AddClinicianResponse(
    val id: Int?,
    val token: String?,
    val errors: String? = null
)
