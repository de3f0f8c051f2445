/*
 * Shows the disorder categories as checkboxes during signup and saves the user's choices into the
 * signup key. Each category except the dementia stage gets one checkbox, spread over two columns
 * on tablets and one column on phones. Checkbox changes go from boxSubject into viewModel, which
 * enables the next button. A second subscriber on viewModel writes the chosen categories and their
 * details into the key. Pressing next either shows an error or stores the flattened details on the
 * page and moves to the next dialog.
 */
package com.zenvoria.android.main.features.signup.disorder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.AndroidResources
import com.zenvoria.android.main.app.hide
import com.zenvoria.android.main.app.isNullOrEmpty
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.notInEditMode
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.boxSubject
import com.zenvoria.android.main.features.signup.createCheckBox
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.ui.CtTextView
import com.zenvoria.android.signup.v3.api.Diagnosis
import com.zenvoria.android.signup.v3.api.Disorder
import com.zenvoria.android.signup.v3.api.DisorderCategory

import rx.lang.kotlin.BehaviorSubject
import rx.lang.kotlin.subscribeWith

class DisorderSelectorScreen(context: Context, attrs: AttributeSet) : SignupScreen<DisorderSelectorKey>(context, attrs) {

    @BindView(R.id.signup_disorder_selector_title) lateinit var title: TextView

    @BindView(R.id.signup_disorder_selector_sub_title) lateinit var subtitle: TextView

    @BindView(R.id.instructions) lateinit var instructions: TextView

    @BindView(R.id.next_button) lateinit var nextButton: Button

    @BindView(R.id.signup_disorder_selector_container_left) lateinit var checkboxContainerLeft: LinearLayout

    @BindView(R.id.signup_disorder_selector_container_right) lateinit var checkboxContainerRight: LinearLayout

    @BindView(R.id.signup_disorder_selector_error) lateinit var error: CtTextView

    /**
     * Starts as an empty list. Because it is a BehaviorSubject, the subscriber added later in
     * onFinishInflate receives the latest list as soon as it subscribes.
     */
    val viewModel = BehaviorSubject<List<String>>(emptyList())

    /**
     * Keys are the category labels used for the checkboxes. Each value holds the short-list
     * disorders in that category.
     */
    val disorders: Map<String, List<Disorder>> = Disorder.shortList.groupBy({ it.category_display() })

    // The dementia stage is added as a follow-up to dementia, not offered as its own checkbox
    val categories = disorders.entries.map { it.key }.filterNot { it == DisorderCategory.DEMENTIA_STAGE }

    /**
     * Reassigned with the map that each createCheckBox call returns, and passed back in on the
     * next call.
     */
    var categoryViews: Map<String, CheckBox> = emptyMap()

    override fun onFinishInflate() {
        super.onFinishInflate()
        logger().i("onFinishInflate")
        ButterKnife.bind(this)
        activity().stopAudio()
        notInEditMode {
            // Gives the key an empty Diagnosis page when it has none.
            if (!initialKey.hasPage()) initialKey.page = Diagnosis.builder().build()
            // Phones use only the left column.
            if (!AndroidResources.showTabletUi()) {
                hide(checkboxContainerRight)
            }
            categories.forEachIndexed { i, s ->
                categoryViews = createCheckBox(
                        s,
                        categoryViews,
                        if (shouldMoveToLeftContainer(i, categories.size)) checkboxContainerLeft else checkboxContainerRight
                ) { it }
            }

            subscriptions.add(boxSubject(categoryViews).subscribeWith {
                onError { logger().e(it) }
                onNext { next ->
                    viewModel.onNext(next)
                    validate()
                }
            })

            // Re-checks the categories already saved in the key, so returning to this screen
            // restores the earlier selection.
            for (d in initialKey.signup.disorders) {
                categoryViews[d]?.isChecked = true
            }

            subscriptions.add(viewModel.subscribeWith {
                onError { logger().e(it) }
                onNext {
                    // A checked dementia category also pulls in its stage category.
                    val list = addFollowUpCategories(it.toMutableList())
                    initialKey.signup.disorders = list
                    for (c in list) {
                        // Details are filled in here only for categories with exactly one
                        // disorder. Categories with more disorders are not set by this step.
                        if (disorders[c]?.size?.let { it == 1 } ?: false) {
                            initialKey.signup.details.put(c, disorders[c])
                        }
                    }
                    // Removes details for categories that are no longer selected.
                    initialKey.signup.details.keys.retainAll(list)
                }
            })
        }

        activity().let { a ->
            if (!a.conditionsScreenAudioWasPlayed) {
                a.conditionsScreenAudioWasPlayed = true
                a.playAudio(GlobalAppData.instance.appData?.resourceURL + PostSignUpDataHolder.getAudioPath("conditions_list_path"))
            }
        }
    }

    /**
     * Changes the list that is passed in. For example, [A, DEMENTIA, B] becomes [A, DEMENTIA,
     * DEMENTIA_STAGE, B].
     */
    internal fun addFollowUpCategories(categories: MutableList<String>): List<String> {
        if (categories.contains(DisorderCategory.DEMENTIA)) {
            categories.add(categories.indexOf(DisorderCategory.DEMENTIA) + 1, DisorderCategory.DEMENTIA_STAGE)
        }
        return categories
    }

    /**
     * On tablets, the first half of the categories goes left and any odd extra item also goes
     * left. With total 5, indices 0–2 go left and 3–4 go right. With total 4, indices 0–1 go left.
     */
    private fun shouldMoveToLeftContainer(currentIndex: Int, total: Int): Boolean {
        if (!AndroidResources.showTabletUi()) return true
        return if (total % 2 == 0) {
            currentIndex < total / 2
        } else {
            currentIndex < (total / 2) + 1
        }
    }

    @OnClick(R.id.next_button) fun next() {
        if (isNullOrEmpty(key().signup.disorders)) {
            error.setError("You must select an option")
            error.visibility = View.VISIBLE
            vibrator.error()
        }
        else {
            // Copies the parent's page and sets its disorders to every detail list joined into one
            // list.
            initialKey.page = (initialKey as DisorderSelectorKey).parent.page().toBuilder().disorders(initialKey.signup.details.values.flatten().toMutableList()).build()
            flow.set(DialogScreen(key().next()!!, null))
        }
    }

    internal fun validate() {
        // The button is enabled only while at least one category is saved in the key.
        nextButton.isEnabled = !isNullOrEmpty(initialKey.signup.disorders)
    }
}
