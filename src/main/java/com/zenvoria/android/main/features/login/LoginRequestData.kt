/*
 * Bundles login credentials with client and device fields. create fills the client fields from
 * fixed values, the default time zone and Utils helpers.
 */
package com.zenvoria.android.main.features.login

import com.zenvoria.android.main.app.Utils

import java.util.TimeZone

data class LoginRequestData(
    val username:String,
    val password:String,
    val token:String?,
    val cv:String,
    val os:String,
    val tz:String,
    val dv:String,
    val osv:String
) {
    companion object {
        /**
         * tz is the default zone's display name in the default locale, a long readable name rather
         * than a zone ID.
         */
        fun create(username: String, password: String, token: String?): LoginRequestData {
            return LoginRequestData(
                username,
                password,
                token,
                "8.0.1.9",
                "2",
                TimeZone.getDefault().displayName ,
                Utils.makeAndModel(),
                Utils.osVersion().toString()
            )
        }
    }
}
