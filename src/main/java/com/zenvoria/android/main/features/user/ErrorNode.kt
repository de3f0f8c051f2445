/*
 * Describes one error and names the page and field it concerns.
 */
package com.zenvoria.android.main.features.user

data class ErrorNode(
        val page: String?,
        val field: String?,
        val error: String?
)
