/*
 * Shows the disorders of one signup category, chosen by the screen key, as radio buttons or
 * checkboxes, plus a free-text input for Other entries. onFinishInflate builds the controls and
 * wires their click rules. It then restores earlier picks and merges the box and input streams
 * into viewModel. Each emission of viewModel writes this category's list back into the key's
 * signup details and page. next reads those saved details, so it only validates what the
 * subscription last stored, then moves the flow forward; goBack moves it to the previous key.
 */
package com.zenvoria.android.main.features.signup.disorder

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.SignupWizard
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.ui.CtTextView
import com.zenvoria.android.signup.v3.api.Disorder
import com.zenvoria.android.signup.v3.api.Other
import com.google.android.material.textfield.TextInputLayout

import rx.Observable
import rx.lang.kotlin.subscribeWith

class DisorderDetailScreen(context: Context, attrs: AttributeSet) : SignupScreen<DisorderDetailKey>(context, attrs) {
    @BindView(R.id.signup_disorder_detail_container)
    lateinit var container: LinearLayout
    @BindView(R.id.signup_disorder_detail_title)
    lateinit var title: TextView
    @BindView(R.id.instructions)
    lateinit var instructions: TextView
    @BindView(R.id.signup_disorder_detail_error)
    lateinit var error: CtTextView

    /**
     * Created only when the category's first disorder is single-choice; otherwise it stays null.
     */
    var radioGroup: RadioGroup? = null
    /**
     * Reassigned from the map each SignupWizard create call returns, one call per disorder in the
     * loop below.
     */
    lateinit var boxes: Map<Disorder, CompoundButton>
    var inputs: Map<Disorder, Pair<TextInputLayout, EditText>> = emptyMap()
    var submenus: Map<Disorder, ViewGroup> = emptyMap()
    lateinit var viewModel: Observable<List<Disorder>>


    override fun onFinishInflate() {
        super.onFinishInflate()
        logger().i("onFinishInflate")
        ButterKnife.bind(this)
        val categories = Disorder.getAll().groupBy {
            it.category_display()
        }
        // Categories are grouped by category_display() but looked up by the key's category(), so
        // this throws if no disorder's display category equals it.
        val disorders = categories[initialKey.category()]!!
        title.text = Html.fromHtml(disorders.first().category_title())
        // Only the first disorder decides whether a radio group is built and the instructions
        // hidden.
        if (disorders.first().isDetailSingleChoice()) {
            boxes = mapOf()
            radioGroup = SignupWizard.createRadioGroup(container)
            instructions.visibility = View.GONE

        } else {
            boxes = mapOf()
        }

        disorders.forEach { disorder ->
            boxes = if (disorder.isDetailSingleChoice()) {
                // The cast gives the helper the map type it expects for this kind of button.
                SignupWizard.createRadio(disorder, boxes as Map<Disorder, RadioButton>, radioGroup) { }
            } else {
                SignupWizard.createCheckBox(disorder, boxes as Map<Disorder, CheckBox>, container) { }
            }
            if (disorder is Other) {
                inputs = SignupWizard.createInput(disorder, inputs, container, { }, false)
            }

            // Every box gets the same listener, radio or checkbox
            val button = boxes[disorder]
            button?.setOnClickListener {
                // The Other box and input are found through the category's otherDisorderDetail,
                // not through the disorder being looped over.
                val otherBox = boxes[initialKey.category().otherDisorderDetail]
                val inputsOther = inputs[initialKey.category().otherDisorderDetail]
                inputsOther?.second?.hint = ""
                inputsOther?.first?.hint = getString(R.string.hint_can_you_be_more_specific)
                // The Other input is only shown while the Other box is checked
                otherBox?.let {
                    inputsOther?.first?.visibility = if (it.isChecked) View.VISIBLE else View.GONE
                    if (it.isChecked) {
                        // The keyboard opens only when the tapped button is the Other box itself,
                        // not when another box is clicked while Other stays checked.
                        if (button == it) {
                            inputsOther?.second?.let{ Utils.showKeyboard(it) }
                        }
                    } else {
                        inputsOther?.second?.setText("")
                        Utils.hideKeyboard(this)
                    }
                }

                // A "don't know" choice clears every other box; any other choice clears the "don't know" boxes
                if (disorder.isDetailSingleChoice() == false && disorder.isDontKnowCategory()) {
                    // For example, with boxes A, B and a don't-know box D checked, tapping D
                    // unchecks A and B and hides and clears the Other input. Setting isChecked
                    // here does not fire these click listeners again.
                    boxes.filterKeys { key -> key != disorder }
                    .forEach {
                        (_, box) -> box.isChecked = false
                    }
                    inputsOther?.first?.visibility = View.GONE
                    inputsOther?.second?.setText("")
                    Utils.hideKeyboard(this)
                } else if (disorder.isDetailSingleChoice() == false) {
                    // Tapping any other checkbox unchecks only the don't-know boxes and leaves the
                    // rest as they are.
                    boxes.filterKeys { it.isDontKnowCategory() }
                    .forEach {
                        (_, box) -> box.isChecked = false
                    }
                }
            }
        }

        val boxes = SignupWizard.boxSubject(this.boxes)
        val inputsObservable = SignupWizard.inputSubject(inputs) { disorder, _ ->
            disorders.filter { it == disorder }
        }
        // A single empty list is combined with each latest input list, so this emits the input
        // list unchanged, and only once inputsObservable has emitted.
        val inputSubject = Observable.just(emptyList<Disorder>()).publish {
            Observable.combineLatest(it, inputsObservable) { initial, current ->
                initial.plus(current)
            }
        }

        // Restore the selections already saved for this category
        initialKey.signup.details[initialKey.category()]?.forEach {
            // Each saved disorder checks its own box and, if it has an input, refills that input
            // with its detail() text.
            this.boxes[it]?.isChecked = true
            this.inputs[it]?.second?.setText(it.detail())
            // The saved Other entry is the typed one that mergeData put in place of the box's
            // entry, so the Other box and input are found through otherDisorderDetail instead.
            if (it is Other) {
                this.boxes[initialKey.category().otherDisorderDetail]?.isChecked = true
                this.inputs[initialKey.category().otherDisorderDetail]?.first?.visibility = View.VISIBLE
            }
        }

        // Combine the checked boxes with the typed inputs and save the result
        viewModel = Observable.combineLatest(boxes, inputSubject) { checkedBoxes, typedInputs ->
            mergeData(checkedBoxes, typedInputs)
        }
        subscriptions.add(viewModel.subscribeWith {
            onError {
                logger().e("onError", it)
            }
            onNext {
                // Adding the pair replaces any earlier list stored under this category instead of
                // appending to it.
                initialKey.signup.details = initialKey.signup.details + listOf(initialKey.category() to it)
                // The page's disorders are rebuilt from every category's list, not only this one.
                initialKey.setPage(initialKey.page().toBuilder().disorders(initialKey.signup.details.values.flatten()).build())
            }
        })
    }

    /**
     * Replaces the checked Other entry with the first typed input, if there is one.
     */
    fun mergeData(checkedBoxes: List<Disorder>, inputs: List<Disorder>): List<Disorder> {
        // For example, checked [A, OtherBox] with inputs [OtherTyped] gives [A, OtherTyped]; with
        // no inputs the checked list is returned as is.
        if (inputs.isNotEmpty()) {
            val input = inputs.first()
            val boxesOs = boxes.map {
                if (it.key is Other) {
                    input to it.value
                }
            }
            // Every Other entry in the checked list is replaced by the same first input.
            return checkedBoxes.map { if (it is Other) input else it }
        }
        return checkedBoxes
    }

    private fun hasFieldsSelected(list: List<Disorder>?): Boolean {
        // A null or empty list shows the error text, vibrates and blocks the step.
        if (list.isNullOrEmpty()) {
            error.error = "You must select an option"
            error.visibility = View.VISIBLE
            vibrator.error()
            return false
        }
        return true
    }

    /**
     *
     * There is a checkbox (Other) that when it is checked it shows an open ended question.
     * We don't want to let the user leave the page with out filling out the field. This try to find Other
     * and return true if there are none or if one then it check if it's empty or not
     *
     */
    private fun checkForEmptyOtherField(list: List<Disorder>?): Boolean {
        // A null list falls through to the final return and passes.
        list?.let { l ->
            if (l.isEmpty()) {
                return true
            } else {
                // Check if it has an other option
                if (l.none { it is Other} ) { return true }
                // If it does then check to make sure data is there
                val other = l.first { it is Other }
                // Only the first Other entry is checked; a null or empty detail() fails with the
                // same error.
                other.detail()?.let {
                    if (it.isEmpty()) {
                        error.error = "You can't leave this empty"
                        error.visibility = View.VISIBLE
                        vibrator.error()
                        return false
                    }
                } ?: let {
                    error.error = "You can't leave this empty"
                    error.visibility = View.VISIBLE
                    vibrator.error()
                    return false
                }
                return true
            }
        }
        return true
    }


    @OnClick(R.id.submit)
    fun next() {
        // Uses the details the viewModel subscription last saved for this category.
        val disorders = key().signup.details[key().category()]

        // Selection is checked before the Other text, so an empty list gets the select-an-option
        // error only.
        if (hasFieldsSelected(disorders)) {
            if (checkForEmptyOtherField(disorders)) {
                Utils.hideKeyboard(this)
                // next() must not be null here, or the !! throws.
                flow.set(DialogScreen(key().next()!!, null))
            }
        }
    }

    override fun goBack(): Boolean {
        // previous() must not be null here, or the !! throws; returning true marks the back press
        // as handled.
        flow.set(DialogScreen(key().previous()!!, null))
        return true
    }

}
