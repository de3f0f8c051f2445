package com.zenvoria.android.main.features.login.mismatchAccount

/** What the server sends when an account logs in to the other edition. */
data class AccountMismatchErrorData(
    val html: String?,
    val buttonLabel: String?,
    val message: String?,
    val buttonLabel2: String?,
    val html2: String?,
    val clinicianAccessToken: String?
)
