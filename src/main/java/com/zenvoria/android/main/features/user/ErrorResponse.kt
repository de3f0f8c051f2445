/*
 * Wraps a success flag and message with a nullable list of ErrorNode entries.
 */
package com.zenvoria.android.main.features.user

data class ErrorResponse(
    val success: Boolean?,
    val message: String?,
    val errors: List<ErrorNode>?
)
