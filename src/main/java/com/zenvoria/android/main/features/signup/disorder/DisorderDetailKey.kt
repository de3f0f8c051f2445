/*
 * Walks the ticked categories in signup.disorders and gives a detail page only to a category
 * shared by more than one Disorder. next and previous both scan that list from this key's
 * category, so the pages follow the list's order.
 */
package com.zenvoria.android.main.features.signup.disorder

import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.signup.SignupKey
import com.zenvoria.android.main.features.signup.SignupPageKey
import com.zenvoria.android.main.features.signup.SignupWizardPage
import com.zenvoria.android.main.features.signup.since.SinceKey
import com.zenvoria.android.main.flow.layout.WithLayout
import com.zenvoria.android.signup.v3.api.Diagnosis
import com.zenvoria.android.signup.v3.api.Disorder
import com.zenvoria.android.signup.v3.api.Other

/** Patient wizard: the details of one ticked condition category. */
@WithLayout(R.layout.screen_signup_disorder_detail)
class DisorderDetailKey(parent: SignupKey, private val category: String) : SignupPageKey<Diagnosis>(parent, Diagnosis::class.java) {
    fun category() = category

    override fun next(): SignupWizardPage<*> = after(signup, category)

    /**
     * Looks back before this category for the nearest one with choices; if there is none, the
     * selector comes back.
     */
    override fun previous(): SignupWizardPage<*> =
        signup.disorders.takeWhile { it != category }.lastOrNull { needsDetail(it) }?.let { DisorderDetailKey(signup, it) }
            ?: DisorderSelectorKey.create(signup)

    /**
     * Equality uses the category alone, so keys for the same category match even when their
     * parents differ.
     */
    override fun equals(other: Any?) = other is DisorderDetailKey && other.category == category
    override fun hashCode() = category.hashCode()

    companion object {
        private fun needsDetail(category: String) = Disorder.getAll().count { it.category_display() == category } > 1

        /** The detail page of the first ticked category after [category] that has choices, else the since page. */
        @JvmStatic
        fun after(signup: SignupKey, category: String?): SignupWizardPage<*> =
            signup.disorders.dropWhile { category != null && it != category }.drop(if (category == null) 0 else 1)
                .firstOrNull { needsDetail(it) }?.let { DisorderDetailKey(signup, it) } ?: SinceKey.create(signup)
    }
}

/** The "Other" choice of this category. */
val String.otherDisorderDetail: Disorder?
    get() = Disorder.getAll().firstOrNull { it.category_display() == this && it is Other }
