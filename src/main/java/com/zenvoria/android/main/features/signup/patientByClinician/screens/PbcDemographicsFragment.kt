/*
 * Collects the patient's age, gender and education on one step of clinician-led signup. It reads
 * and writes the shared signup data through `callback`. `onActivityCreated` takes the current
 * data, fills both spinners and the age field, and attaches listeners so that every edit re-checks
 * whether Next may be enabled. Next and Back both write the current inputs back as a copy of the
 * signup data, and Next then opens the language screen. In both spinners the code treats position
 * 0 as "nothing chosen", which is saved as null.
 */
package com.zenvoria.android.main.features.signup.patientByClinician.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.databinding.FragmentPbcDemographicsBinding
import com.zenvoria.android.main.features.signup.patientByClinician.PatientByClinicianSignupData
import com.zenvoria.android.main.features.signup.patientByClinician.PbcBaseFragment
import com.zenvoria.android.main.ui.EnumAdapter
import com.zenvoria.android.signup.v3.api.Demographics
import com.zenvoria.android.signup.v3.api.Education
import com.zenvoria.android.util.InputFilterMinMax
import com.zenvoria.android.util.SimpleItemSelectedListener

class PbcDemographicsFragment : PbcBaseFragment() {

    private lateinit var binding: FragmentPbcDemographicsBinding
    private lateinit var noItemSelectedString: String
    /**
     * Display strings of `Education.all` in list order. The education spinner shows them after the
     * empty item, and `saveData` stores the string itself, so restoring with `indexOf` only works
     * if the saved string matches one of these exactly.
     */
    private val educationValues = Education.all.map { it.display() }

    companion object {
        /**
         * When true, both spinners start with an empty item, and `saveData` subtracts one from a
         * position to get the value index.
         */
        private const val SHOW_NO_VALUE_IN_SPINNERS = true

        fun getInstance() = PbcDemographicsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPbcDemographicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val data = callback.getSignupData()
        // Must be set before the two spinner setups below, because both adapters are built with
        // it.
        noItemSelectedString = getString(R.string.spinner_empty)

        initGenderSpinner(data)
        initEducationSpinner(data)
        initInputValidation()

        binding.ageEdit.setText(data.age?.toString() ?: "")
        // Limits typed input using 1 and the `max_age` resource as bounds. An empty field still
        // stays possible, and `saveData` stores it as null.
        binding.ageEdit.filters = arrayOf(InputFilterMinMax(1, resources.getInteger(R.integer.max_age)))
    }

    private fun initGenderSpinner(data: PatientByClinicianSignupData) {
        val adapter = EnumAdapter<Demographics.Gender>(
            context, Demographics.Gender::class.java, noItemSelectedString, SHOW_NO_VALUE_IN_SPINNERS)

        binding.genderSpinner.adapter = adapter
        data.gender?.let {
            binding.genderSpinner.setSelection(adapter.getPosition(it))
        }
    }

    private fun initEducationSpinner(data: PatientByClinicianSignupData) {
        // If the fragment has no context, `adapter` is null and the spinner gets no items.
        // Otherwise position 0 is the empty item and the first education value is at position 1.
        val adapter = context?.let { ArrayAdapter<String>(it, R.layout.simple_spinner_dropdown_item, listOf(noItemSelectedString) + educationValues) }

        binding.educationSpinner.adapter = adapter
        data.education?.let {
            // the adapter starts with the empty item, so positions are shifted by one
            binding.educationSpinner.setSelection(educationValues.indexOf(it) + 1)
        }
    }

    private fun initInputValidation() {
        Utils.afterTextChanged(binding.ageEdit) {
            updateNextButtonState()
        }

        // One listener is shared by both spinners. It only refreshes the Next button; nothing is
        // saved until Next or Back is pressed.
        val itemListener = object : SimpleItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateNextButtonState()
            }
        }

        binding.genderSpinner.onItemSelectedListener = itemListener
        binding.educationSpinner.onItemSelectedListener = itemListener
    }

    private fun saveData() {
        val genderPosition = binding.genderSpinner.selectedItemPosition
        val educationPosition = binding.educationSpinner.selectedItemPosition

        // With the flag true, position 2 maps to `Gender.values()[1]`. This relies on the adapter
        // listing the constants in declaration order after the empty item.
        val gender: Demographics.Gender? = if (genderPosition == 0) {
            null
        }
        else {
            val i = genderPosition - if (SHOW_NO_VALUE_IN_SPINNERS) 1 else 0
            Demographics.Gender.values()[i]
        }

        val education: String? = if (educationPosition == 0 && SHOW_NO_VALUE_IN_SPINNERS) {
            null
        }
        else {
            val i = educationPosition - if (SHOW_NO_VALUE_IN_SPINNERS) 1 else 0
            educationValues[i]
        }

        val ageText = binding.ageEdit.text.toString()
        // `copy` keeps every other field of the signup data. An empty age text becomes null, and
        // any other text is parsed with `toInt`.
        callback.setSignupData(callback.getSignupData().copy(
            age = if (ageText.isNotEmpty()) ageText.toInt() else null,
            gender = gender,
            education = education
        ))
    }

    /**
     * Next is enabled only when the age is non-empty and neither spinner sits on position 0.
     */
    private fun isInputDataValid(): Boolean {
        return binding.ageEdit.text.toString().isNotEmpty()
                && binding.genderSpinner.selectedItemPosition != 0
                && binding.educationSpinner.selectedItemPosition != 0
    }

    private fun updateNextButtonState() {
        callback.setNextButtonEnableState(isInputDataValid())
    }

    override fun onNextClicked() {
        saveData()
        callback.openLanguageScreen()
    }

    /**
     * Back also saves, even if the input is incomplete, so unanswered fields are stored as null
     * and restored when the screen is shown again.
     */
    override fun onBackClicked() {
        saveData()
    }
}
