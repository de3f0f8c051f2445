package com.zenvoria.android.main.features.signup

import com.zenvoria.android.signup.v3.api.Page

/** Helpers of the wizard pages: the form's pages, and the choice views a page builds. */
object SignupWizard {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> findPage(form: List<Page>, type: Class<T>): T = form.firstOrNull { type.isInstance(it) } as T
}
