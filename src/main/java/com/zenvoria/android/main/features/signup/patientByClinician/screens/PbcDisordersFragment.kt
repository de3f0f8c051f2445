/*
 * Lets the clinician tick disorder categories as checkboxes split over two columns, and maps each
 * ticked label back to a `Disorder` stored in the signup diagnosis. `initContainers` builds the
 * boxes and subscribes to the stream of ticked labels to keep `selectedDisorders` and the Next
 * button in step. It then re-ticks the categories found in the saved diagnosis. Next and Back
 * write `selectedDisorders` into a rebuilt diagnosis, and Next moves on to the "since" screen.
 */
package com.zenvoria.android.main.features.signup.patientByClinician.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import com.zenvoria.android.main.databinding.FragmentPbcDisordersBinding
import com.zenvoria.android.main.features.signup.SignupWizard
import com.zenvoria.android.main.features.signup.patientByClinician.PatientByClinicianSignupData
import com.zenvoria.android.main.features.signup.patientByClinician.TwoContainerPbcBaseFragment
import com.zenvoria.android.signup.v3.api.Disorder
import com.zenvoria.android.signup.v3.api.DisorderCategory

import rx.lang.kotlin.addTo
import rx.lang.kotlin.subscribeWith

class PbcDisordersFragment : TwoContainerPbcBaseFragment() {

    private lateinit var binding: FragmentPbcDisordersBinding
    var selectedDisorders: List<Disorder> = emptyList()
    /**
     * Keyed by category label; if two disorders share a label, `toMap` keeps the last one.
     */
    val disorders = Disorder.shortList.map { it.category_display() to it }.toMap()
    /**
     * Keeps the map's key order but leaves out the `DEMENTIA_STAGE` key, so no checkbox is made
     * for it.
     */
    val categories = disorders.keys.filter { it != DisorderCategory.DEMENTIA_STAGE }
    /**
     * Label to checkbox. It is replaced on each `createCheckBox` call, which receives the current
     * map and returns the new one.
     */
    var categoryViews: Map<String, CheckBox> = emptyMap()

    companion object {
        fun getInstance() = PbcDisordersFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPbcDisordersBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initContainers(callback.getSignupData())
    }

    override fun initContainers(signupData: PatientByClinicianSignupData) {
        categories.forEachIndexed { i, category ->
            val moveToSecondContainer = shouldMoveToSecondContainer(i, categories.size)
            val container = if (!moveToSecondContainer) {
                binding.selectablesTwoContainersContainer.selectablesContainerFirst
            } else {
                binding.selectablesTwoContainersContainer.selectablesContainerSecond
            }
            // The `!!` throws if the chosen container view is null; the empty lambda adds no
            // per-box action.
            categoryViews = SignupWizard.createCheckBox(category, categoryViews, container!!) { }
        }

        SignupWizard.boxSubject(categoryViews).subscribeWith {
            onError { it.printStackTrace() }
            onNext { checkedList ->
                selectedDisorders = checkedList.map { disorders.getValue(it) }
                callback.setNextButtonEnableState(selectedDisorders.isNotEmpty())
            }
        }.addTo(subscriptions)

        // The `!!` throws if the diagnosis has no disorder list. Saved labels without a checkbox,
        // such as the excluded one, are skipped by `?.`.
        signupData.diagnosis.disorders()!!.map { it.category_display() }.forEach { categoryViews[it]?.isChecked = true }
    }

    private fun saveData() {
        val data = callback.getSignupData()
        // `toBuilder` keeps the rest of the diagnosis and replaces only its disorder list, which
        // stays empty until the subscription has emitted.
        callback.setSignupData(data.copy(
            diagnosis = data.diagnosis.toBuilder().disorders(selectedDisorders).build()
        ))
    }

    override fun onNextClicked() {
        saveData()
        callback.openSinceScreen()
    }

    override fun onBackClicked() {
        saveData()
    }
}
