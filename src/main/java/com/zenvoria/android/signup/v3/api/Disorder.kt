/*
 * Lists the fixed conditions a patient can pick, each with an id, category and name, and compares
 * them by id alone. Free-text choices use the nested other class, whose text the user fills in.
 * getAll hands out fresh copies of those entries, so text typed into one copy does not reach the
 * shared list.
 */
package com.zenvoria.android.signup.v3.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import com.zenvoria.android.signup.v3.api.DisorderCategory as C

/** A condition the patient can name, in its category. */
open class Disorder(@JsonProperty("id") val id: Int, @JsonProperty("category") val category: String, @JsonProperty("name") val name: String) : Serializable {
    fun category_display() = category
    /**
     * Wraps the lowercased category in bold markup; for example, category "ABC" gives "Tell us
     * more about your <b>abc</b>".
     */
    fun category_title() = "Tell us more about your <b>${category.lowercase()}</b>"
    fun isDetailSingleChoice() = category == C.DEMENTIA_STAGE || category == C.STROKE
    fun isDontKnowCategory() = name == DONT_KNOW
    @JsonProperty("detail") open fun detail(): String = ""
    override fun toString() = name
    /**
     * Equality and hashCode use the id only, so a copied other with different text still equals
     * the listed entry.
     */
    override fun equals(other: Any?) = other is Disorder && other.id == id
    override fun hashCode() = id

    class other(id: Int, category: String, var text: String = "") : Disorder(id, category, "Other"), Other {
        override fun detail() = text
    }

    companion object {
        const val DONT_KNOW = "I don't know"
        private val all = listOf(
            Disorder(1, C.APHASIA, "Expressive aphasia"), Disorder(2, C.APHASIA, "Receptive aphasia"),
            Disorder(3, C.APHASIA, DONT_KNOW), other(4, C.APHASIA),
            Disorder(5, C.APRAXIA, "Apraxia of speech"), Disorder(6, C.CONCUSSION, "Concussion"),
            Disorder(7, C.DEMENTIA, "Alzheimer's disease"), Disorder(8, C.DEMENTIA, "Vascular dementia"),
            Disorder(9, C.DEMENTIA, DONT_KNOW), other(10, C.DEMENTIA),
            Disorder(11, C.DEMENTIA_STAGE, "Early"), Disorder(12, C.DEMENTIA_STAGE, "Middle"), Disorder(13, C.DEMENTIA_STAGE, "Late"),
            Disorder(14, C.DISARTHRIA, "Dysarthria"), Disorder(15, C.LEARNING_DISORDER, "Learning disorder"),
            Disorder(16, C.STROKE, "Left side"), Disorder(17, C.STROKE, "Right side"), Disorder(18, C.STROKE, DONT_KNOW),
            Disorder(19, C.TBI, "Traumatic brain injury"), other(20, C.OTHER))

        @JvmStatic fun getAll(): List<Disorder> = all.map { if (it is other) other(it.id, it.category) else it }

        /**
         * Computed on every access, so each read yields new other copies.
         */
        val shortList: List<Disorder> get() = getAll()
    }
}
