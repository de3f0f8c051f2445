package com.zenvoria.android.main.features.signup.subscription

/** Google Play purchase side: holds the logged-in user's token that purchases are sent under. */
class GoogleIAPHelper private constructor() {
    var token: String? = null
        private set

    fun setUserToken(token: String) {
        this.token = token
    }

    companion object {
        private val instance = GoogleIAPHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
