package com.zenvoria.android.main.features.signup.patientByClinician.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.signup.patientByClinician.PbcBaseFragment
import com.zenvoria.android.signup.v3.api.Skill

/** Step 6, the last: the patient's goals; Done sends the whole sign-up. */
class PbcSkillsFragment : PbcBaseFragment() {
    private val skills = Skill.all
    private lateinit var boxes: List<CheckBox>
    override val nextText = R.string.action_done

    companion object {
        fun getInstance() = PbcSkillsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val saved = callback.getSignupData().diagnosis.skills().orEmpty().map { it.code() }
        boxes = skills.map { skill ->
            CheckBox(inflater.context).apply {
                text = skill.display()
                isChecked = skill.code() in saved
                setOnCheckedChangeListener { _, _ -> updateNextButtonState() }
                layout.addView(this)
            }
        }
        return layout
    }

    override fun onResume() {
        super.onResume()
        updateNextButtonState()
    }

    private fun updateNextButtonState() = callback.setNextButtonEnableState(boxes.any { it.isChecked })

    private fun saveData() {
        val data = callback.getSignupData()
        callback.setSignupData(data.copy(diagnosis = data.diagnosis.toBuilder().skills(skills.filterIndexed { i, _ -> boxes[i].isChecked }).build()))
    }

    override fun onNextClicked() {
        saveData()
        callback.finishSignup()
    }

    override fun onBackClicked() {
        saveData()
    }
}
