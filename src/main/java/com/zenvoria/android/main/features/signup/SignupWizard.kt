package com.zenvoria.android.main.features.signup

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxCompoundButton
import com.jakewharton.rxbinding.widget.RxTextView
import com.zenvoria.android.signup.v3.api.Disorder
import com.zenvoria.android.signup.v3.api.Leadsource
import com.zenvoria.android.signup.v3.api.Page
import com.zenvoria.android.signup.v3.api.ReferrerRequired

import rx.Observable

/** The label of a choice: the text [label] gives for it, else the choice itself as text. */
private fun <K> labelOf(key: K, label: (K) -> Any?) = label(key) as? CharSequence ?: key.toString()

/** Adds a check box for [key] to [container]; returns [boxes] with it. */
fun <K> createCheckBox(key: K, boxes: Map<K, CheckBox>, container: ViewGroup, label: (K) -> Any?): Map<K, CheckBox> =
    boxes + (key to CheckBox(container.context).apply { text = labelOf(key, label); container.addView(this) })

/** Adds a radio button for [key] to [group]; returns [radios] with it. */
fun <K> createRadio(key: K, radios: Map<K, RadioButton>, group: RadioGroup?, label: (K) -> Any?): Map<K, RadioButton> =
    radios + (key to RadioButton(group!!.context).apply { id = View.generateViewId(); text = labelOf(key, label); group.addView(this) })

fun createRadioGroup(container: ViewGroup): RadioGroup = RadioGroup(container.context).also { container.addView(it) }

/** Adds a text input for [key] to [container], shown when [visible]; returns [inputs] with it. */
fun <K> createInput(key: K, inputs: Map<K, Pair<TextInputLayout, EditText>>, container: ViewGroup, hint: (K) -> Any?, visible: Boolean):
        Map<K, Pair<TextInputLayout, EditText>> {
    val layout = TextInputLayout(container.context)
    val edit = TextInputEditText(layout.context)
    layout.addView(edit)
    (hint(key) as? CharSequence)?.let { layout.hint = it }
    layout.visibility = if (visible) View.VISIBLE else View.GONE
    container.addView(layout)
    return inputs + (key to (layout to edit))
}

/** The checked keys of [boxes], in their order, on every change. */
fun <K> boxSubject(boxes: Map<K, CompoundButton>): Observable<List<K>> =
    Observable.merge(boxes.values.map { RxCompoundButton.checkedChanges(it) })
        .map { boxes.filterValues { it.isChecked }.keys.toList() }

/** On every text change of an input: the items [map] gives for its key and non-blank text (a typed "Other" takes the text), else none; without inputs, none once. */
fun <K> inputSubject(inputs: Map<K, Pair<TextInputLayout, EditText>>, map: (K, String) -> List<K>): Observable<List<K>> =
    Observable.merge(inputs.map { (key, input) ->
        RxTextView.textChanges(input.second).map { text ->
            (key as? Disorder.other)?.text = text.toString()
            if (text.isBlank()) emptyList() else map(key, text.toString())
        }
    }).defaultIfEmpty(emptyList())

/** Whether [leadsource] asks who referred the patient. */
fun showReferrer(leadsource: Leadsource) = leadsource is ReferrerRequired && leadsource.referrer()

/** Helpers of the wizard pages: the form's pages, and the choice views a page builds. */
object SignupWizard {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> findPage(form: List<Page>, type: Class<T>): T = form.firstOrNull { type.isInstance(it) } as T

    fun <K> createCheckBox(key: K, boxes: Map<K, CheckBox>, container: ViewGroup, label: (K) -> Any?) =
        com.zenvoria.android.main.features.signup.createCheckBox(key, boxes, container, label)

    fun <K> createRadio(key: K, radios: Map<K, RadioButton>, group: RadioGroup?, label: (K) -> Any?) =
        com.zenvoria.android.main.features.signup.createRadio(key, radios, group, label)

    fun createRadioGroup(container: ViewGroup) = com.zenvoria.android.main.features.signup.createRadioGroup(container)

    fun <K> createInput(key: K, inputs: Map<K, Pair<TextInputLayout, EditText>>, container: ViewGroup, hint: (K) -> Any?, visible: Boolean) =
        com.zenvoria.android.main.features.signup.createInput(key, inputs, container, hint, visible)

    fun <K> boxSubject(boxes: Map<K, CompoundButton>) = com.zenvoria.android.main.features.signup.boxSubject(boxes)

    fun <K> inputSubject(inputs: Map<K, Pair<TextInputLayout, EditText>>, map: (K, String) -> List<K>) =
        com.zenvoria.android.main.features.signup.inputSubject(inputs, map)

    fun showReferrer(leadsource: Leadsource) = com.zenvoria.android.main.features.signup.showReferrer(leadsource)
}
