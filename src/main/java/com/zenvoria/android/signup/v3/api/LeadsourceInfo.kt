/*
 * Page built through Builder that nests a Referrer object under "referrer"; pageName is always
 * LEADSOURCE.
 */
package com.zenvoria.android.signup.v3.api

import com.fasterxml.jackson.annotation.JsonProperty

/** The lead-source page: how the patient heard of us, and who referred them. */
class LeadsourceInfo private constructor(
    @get:JsonProperty("leadsource") val leadsourceValue: Leadsource?,
    @get:JsonProperty("referrer") val referrerValue: Referrer?
) : Page() {
    fun leadsource() = leadsourceValue
    fun referrer() = referrerValue
    override fun pageName() = LEADSOURCE
    /**
     * Starts a new Builder with the same two values, leaving this page unchanged.
     */
    fun toBuilder() = Builder(leadsourceValue, referrerValue)

    /**
     * Setters chain; unset values stay null in the built page.
     */
    class Builder(private var leadsource: Leadsource? = null, private var referrer: Referrer? = null) {
        fun leadsource(leadsource: Leadsource?) = apply { this.leadsource = leadsource }
        fun referrer(referrer: Referrer?) = apply { this.referrer = referrer }
        fun build() = LeadsourceInfo(leadsource, referrer)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
