package com.zenvoria.android.main.features.signup.patientByClinician

interface PbcSignupMvp {
    interface View {
        fun changeLoadingIndicatorVisibility(shouldShow: Boolean)
        fun showSignupApiError()
        fun showNetworkError()
        fun onSignupSuccess()
    }
}
