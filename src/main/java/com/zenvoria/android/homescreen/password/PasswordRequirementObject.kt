/*
 * The server's password rules: counts for length, digits, special and upper-case characters, each
 * absent when omitted.
 */
package com.zenvoria.android.homescreen.password

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PasswordRequirementObject(
    val description: String? = null,
    val length: Int? = null,
    val numericCount: Int? = null,
    val specialCharsCount: Int? = null,
    val uppercaseCount: Int? = null
)
