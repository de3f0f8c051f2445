/*
 * Holds only the id and token returned for a diagnosis.
 */
package com.zenvoria.android.main.features.user

class DiagnosisResponse(
    val id: Int?,
    val token: String?
)
