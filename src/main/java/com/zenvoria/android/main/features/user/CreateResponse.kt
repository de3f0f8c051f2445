/*
 * Holds the id and token from a create call; the zip URL defaults to an empty string.
 */
package com.zenvoria.android.main.features.user

class CreateResponse(
    val id: Int?,
    val token: String?,
    val resourceZipUrl: String? = ""
)
