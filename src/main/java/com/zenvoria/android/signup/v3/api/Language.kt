/*
 * Language page holding the chosen Locale, fixed once Builder has built it. pageName is always
 * LANGUAGE, and toBuilder copies the value into a new Builder.
 */
package com.zenvoria.android.signup.v3.api

import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvoria.android.main.data.network.values.Locale

/** The language page: the locale the patient chose. */
class Language private constructor(@get:JsonProperty("locale") val localeValue: Locale?) : Page() {
    fun locale() = localeValue
    override fun pageName() = LANGUAGE
    fun toBuilder() = Builder(localeValue)

    class Builder(private var locale: Locale? = null) {
        fun locale(locale: Locale?) = apply { this.locale = locale }
        fun build() = Language(locale)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
