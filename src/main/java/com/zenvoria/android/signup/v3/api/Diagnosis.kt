/*
 * Sign-up page for skills, disorders and a since value, fixed once Builder has built it.
 * SignupService.updateDiagnosis also posts it on its own, and pageName is always DIAGNOSIS.
 */
package com.zenvoria.android.signup.v3.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/** The diagnosis page: goals (skills), conditions and since when. */
class Diagnosis private constructor(
    @get:JsonProperty("skills") val skillsValue: List<Skill>?,
    @get:JsonProperty("disorders") val disordersValue: List<Disorder>?,
    @get:JsonProperty("since") val sinceValue: String?
) : Page(), Serializable {
    fun skills() = skillsValue
    fun disorders() = disordersValue
    fun since() = sinceValue
    override fun pageName() = DIAGNOSIS
    /**
     * Passes the same list objects to the new Builder, not copies.
     */
    fun toBuilder() = Builder(skillsValue, disordersValue, sinceValue)

    /**
     * Setters return the builder for chaining; anything left unset is null in the built page.
     */
    class Builder(private var skills: List<Skill>? = null, private var disorders: List<Disorder>? = null, private var since: String? = null) {
        fun skills(skills: List<Skill>?) = apply { this.skills = skills }
        fun disorders(disorders: List<Disorder>?) = apply { this.disorders = disorders }
        fun since(since: String?) = apply { this.since = since }
        fun build() = Diagnosis(skills, disorders, since)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
