/*
 * A username and password pair; create() only forwards to the constructor.
 */
package com.zenvoria.android.main.features.login

data class CommonRequestData(val username: String, val password: String) {
    companion object {
        fun create(username: String, password: String) = CommonRequestData(username, password)
    }
}
