package com.zenvoria.android.main.features.signup.patientByClinician.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zenvoria.android.main.features.signup.patientByClinician.PbcBaseFragment
import com.zenvoria.android.main.features.signup.since.SinceAnswers

/** Step 5: since when the patient has the condition. */
class PbcSinceFragment : PbcBaseFragment() {
    private lateinit var group: RadioGroup
    private val values = SinceAnswers.allowed.toList()

    companion object {
        fun getInstance() = PbcSinceFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RadioGroup(inflater.context).also { group = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        values.forEachIndexed { i, (_, label) -> group.addView(RadioButton(context).apply { id = i + 1; text = label }) }
        group.setOnCheckedChangeListener { _, id -> callback.setNextButtonEnableState(id > 0) }
        values.indexOfFirst { it.first == callback.getSignupData().diagnosis.since() }.let { if (it >= 0) group.check(it + 1) }
        callback.setNextButtonEnableState(group.checkedRadioButtonId > 0)
    }

    private fun saveData() {
        val index = group.checkedRadioButtonId - 1
        val data = callback.getSignupData()
        if (index >= 0) callback.setSignupData(data.copy(diagnosis = data.diagnosis.toBuilder().since(values[index].first).build()))
    }

    override fun onNextClicked() {
        saveData()
        callback.openSkillsScreen()
    }

    override fun onBackClicked() {
        saveData()
    }
}
