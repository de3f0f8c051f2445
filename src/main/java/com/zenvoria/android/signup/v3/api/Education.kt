/*
 * Models an education level as a sealed hierarchy that Jackson reads and writes polymorphically,
 * with the subtype name carried in a type property. Five levels are singletons, and only other is
 * a class, because it holds optional free text. Each instance writes display and name properties,
 * and unknown properties are ignored on reading, so those extra values do not break
 * deserialization.
 */
package com.zenvoria.android.signup.v3.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(
        JsonSubTypes.Type(name = "some_high_school", value = Education.some_high_school::class),
        JsonSubTypes.Type(name = "high_school", value = Education.high_school::class),
        JsonSubTypes.Type(name = "some_college", value = Education.some_college::class),
        JsonSubTypes.Type(name = "bachelor", value = Education.bachelor::class),
        JsonSubTypes.Type(name = "graduate_degree", value = Education.graduate_degree::class),
        JsonSubTypes.Type(name = "other", value = Education.other::class)
)
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME)
sealed class Education {

    @JsonProperty("display") abstract fun display(): String

    /**
     * For the singletons the simple class name equals the registered subtype name, so high_school
     * gives "high_school".
     */
    @JsonProperty("name") open fun name(): String { return this.javaClass.simpleName }

    object some_high_school : Education() {
        override fun display(): String { return "Some high school" }
    }

    object high_school : Education() {
        override fun display() = "High school"
    }

    object some_college : Education() {
        override fun display() = "Some college"
    }

    object bachelor : Education() {
        override fun display() = "College degree"
    }

    object graduate_degree : Education() {
        override fun display() = "Graduate degree"
    }

    class other(@JsonProperty("detail") val detail: String?) : Education() {
        /**
         * Returns the free text in place of the class name, or "" when detail is null.
         */
        override fun name() = detail ?: ""
        override fun display() = "Other"
    }

    companion object {
        /**
         * Six entries: the five singletons plus an other with no detail; other keeps identity
         * equality, so a separately built other never matches this one.
         */
        val all = setOf(
                Education.some_high_school,
                Education.high_school,
                Education.some_college,
                Education.bachelor,
                Education.graduate_degree,
                Education.other(null)
        )
    }
}
