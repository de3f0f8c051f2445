/*
 * Shows and edits the current patient's settings for a clinician: three on/off switches, a
 * repeat-voice-instructions choice and an audio speed choice. All wiring happens in
 * onActivityCreated, after onCreateView has inflated the binding. For each setting it asks
 * SettingsViewModel to sync the stored value, observes the matching LiveData to show it, and adds
 * a listener that writes user changes back. The speed and instruction buttons act as single-choice
 * groups: the group is cleared, the chosen button is bolded and its label is copied into the group
 * header, which also expands or collapses the group's panel.
 */
package com.zenvoria.android.advancedmode.clinician.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenvoria.android.advancedmode.LoadingDelegate
import com.zenvoria.android.homescreen.patientsettings.SettingsAudioFragment
import com.zenvoria.android.homescreen.patientsettings.SettingsViewModel
import com.zenvoria.android.homescreen.patientsettings.SettingsViewModel.Setting.AUDI0_ALERT_FEEDBACK
import com.zenvoria.android.homescreen.patientsettings.SettingsViewModel.Setting.AUTOMATICALLY_UPDATE_HOME_EXERCISES
import com.zenvoria.android.homescreen.patientsettings.SettingsViewModel.Setting.REPEAT_VOICE_INSTRUCTIONS_COUNT
import com.zenvoria.android.homescreen.patientsettings.SettingsViewModel.Setting.USE_LEFT_HANDED_LAYOUT
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.AnimUtil
import com.zenvoria.android.main.databinding.FragmentClinicianClientSettingsBinding
import com.zenvoria.android.main.features.user.User
import com.zenvoria.android.popup.AlertPopup
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.extensions.observeNonNull

class ClinicianClientSettingsFragment: Fragment() {
    /**
     * Read once, when the fragment instance is constructed. If it is null, onActivityCreated wires
     * nothing and the click handlers skip their writes.
     */
    private val ctUser: User? = CTUser.getInstance().currentPatient
    /**
     * Set in onCreateView. Every later method reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentClinicianClientSettingsBinding
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Speed labels mapped to the values sent with setAudioPreference. It stays uninitialized until
     * the view model first emits a non-null map, so readers must check isInitialized.
     */
    private lateinit var audioMap: HashMap<String, String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentClinicianClientSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (ctUser != null) {
            // The !! throws if the patient has no id. Every listener below captures this value.
            val userId = ctUser.id()!!

            // Each setting follows the same order: sync from the view model, then observe to
            // mirror the value into the widget, then listen for user changes.
            settingsViewModel.syncSettings(userId, AUTOMATICALLY_UPDATE_HOME_EXERCISES)
            settingsViewModel.automaticallyUpdateExercisesSetting.observeNonNull(this) {
                binding.automaticallyUpdateHomeExercisesSwitch.isChecked = it
            }

            binding.automaticallyUpdateHomeExercisesSwitch.setOnCheckedChangeListener { isChecked ->
                settingsViewModel.setSimpleSetting(userId, AUTOMATICALLY_UPDATE_HOME_EXERCISES, isChecked)
            }

            settingsViewModel.syncSettings(userId, USE_LEFT_HANDED_LAYOUT)
            settingsViewModel.useLeftHandedLayoutSetting.observeNonNull(this) {
                binding.useLeftHandedLayoutSwitch.isChecked = it
            }

            binding.useLeftHandedLayoutSwitch.setOnCheckedChangeListener { isChecked ->
                settingsViewModel.setSimpleSetting(userId, USE_LEFT_HANDED_LAYOUT, isChecked)
            }

            settingsViewModel.syncSettings(userId, AUDI0_ALERT_FEEDBACK)
            settingsViewModel.audioFeedbackAlert.observeNonNull(this) {
                binding.audioAlertsSwitch.isChecked = it
            }

            binding.audioAlertsSwitch.setOnCheckedChangeListener { isChecked ->
                settingsViewModel.setSimpleSetting(userId, AUDI0_ALERT_FEEDBACK, isChecked)
            }

            // The stored count becomes a selection in the instruction group through
            // selectAudioInstructionButton.
            settingsViewModel.syncSettings(userId, REPEAT_VOICE_INSTRUCTIONS_COUNT)
            settingsViewModel.repeatVoiceInstructionsCount.observeNonNull(this) {
                selectAudioInstructionButton(it)
            }

            binding.automaticallyUpdateHomeExercisesSwitch.setOnCheckedChangeListener { isChecked ->
                settingsViewModel.setSimpleSetting(userId, AUTOMATICALLY_UPDATE_HOME_EXERCISES, isChecked)
            }

            binding.useLeftHandedLayoutSwitch.setOnCheckedChangeListener { isChecked ->
                settingsViewModel.setSimpleSetting(userId, USE_LEFT_HANDED_LAYOUT, isChecked)
            }

            settingsViewModel.getAudioSpeedPreference(userId)
            // For each key in the map, the matching button's label is set to that key with its
            // first letter capitalised, for example "default" becomes "Default" on the normal
            // button. Keys outside the five names change nothing.
            settingsViewModel.audioMap.observe(viewLifecycleOwner){
                if(it != null){
                    audioMap = it
                    for(key in audioMap.keys) {
                        when (key) {
                            "faster" -> binding.faster.text =
                                "faster".replaceFirstChar { it.titlecase() }
                            "slower" -> binding.slower.text =
                                "slower".replaceFirstChar { it.titlecase() }
                            "fast" -> binding.fast.text =
                                "fast".replaceFirstChar { it.titlecase() }
                            "slow" -> binding.slow.text =
                                "slow".replaceFirstChar { it.titlecase() }
                            "default" -> binding.normal.text =
                                "default".replaceFirstChar { it.titlecase() }
                        }
                    }
                }
            }
            binding.slower.setOnClickListener {
                onSpeedButtonClicked(it)
            }
            binding.slow.setOnClickListener {
                onSpeedButtonClicked(it)
            }
            binding.normal.setOnClickListener {
                onSpeedButtonClicked(it)
            }
            binding.fast.setOnClickListener {
                onSpeedButtonClicked(it)
            }
            binding.faster.setOnClickListener {
                onSpeedButtonClicked(it)
            }
            binding.speedHeader.setOnClickListener {
                animateLayout(binding.audioSpeedLayout, binding.speedHeaderImg)
            }
            binding.speedHeaderImg.setOnClickListener {
                animateLayout(binding.audioSpeedLayout, binding.speedHeaderImg)
            }
            // When a speed is emitted, the matching button is highlighted without saving it again.
            settingsViewModel.audioSpeed.observeNonNull(viewLifecycleOwner) {
                selectSpeedButton(it)
            }
            // A toast appears only when the status is true. False is ignored.
            settingsViewModel.speedApiStatus.observeNonNull(viewLifecycleOwner) {
                if (it) {
                    AlertPopup.showUpdatedToast(context)
                }
            }
            binding.off.setOnClickListener {
                onAudioInstructionButtonClicked(it)
            }
            binding.playTwice.setOnClickListener {
                onAudioInstructionButtonClicked(it)
            }
            binding.playAlways.setOnClickListener {
                onAudioInstructionButtonClicked(it)
            }
            binding.instructionHeader.setOnClickListener {
                animateLayout(binding.audioInstructionsLayout, binding.instructionHeaderImg)
            }
            binding.instructionHeaderImg.setOnClickListener {
                animateLayout(binding.audioInstructionsLayout, binding.instructionHeaderImg)
            }

            // The host is told loading has finished only if it implements LoadingDelegate, and
            // only on this non-null patient path.
            val activity = activity
            if (activity is LoadingDelegate) {
                activity.onLoadingStatusChanged(false)
            }
        }
    }

    /*****
     * This method to animate layouts
     */
    private fun animateLayout(actualLayout: View, arrowLayout: ImageView) {
        // Visibility decides the direction. A visible panel collapses and its chevron points down;
        // a hidden one expands and its chevron points up. Both directions pass 500 to AnimUtil.
        if (actualLayout.visibility == View.VISIBLE) {
            AnimUtil.collapse(actualLayout, 500)
            arrowLayout.setImageResource(R.drawable.ic_chevron_purple_down)
        } else {
            AnimUtil.expand(actualLayout, 500)
            arrowLayout.setImageResource(R.drawable.ic_chevron_purple_up)
        }
    }

    private fun selectSpeedButton(speed: String) {
        // Any string other than these five keys matches no branch, so the current selection is
        // left as it is.
        when (speed) {
            "faster" -> updateAudioSpeedUI(binding.faster)
            "slower" -> updateAudioSpeedUI(binding.slower)
            "fast" -> updateAudioSpeedUI(binding.fast)
            "slow" -> updateAudioSpeedUI(binding.slow)
            "default" -> updateAudioSpeedUI(binding.normal)
        }
    }

    /**
     * Clearing first keeps at most one speed button selected. The button is returned so that
     * onSpeedButtonClicked can read its label.
     */
    private fun updateAudioSpeedUI(view: View): Button {
        clearSpeedButtonSelection()
        // The cast throws if a view that is not a Button is passed. Every caller in this class
        // passes one of the five speed buttons.
        val button = view as Button
        button.isSelected = true
        button.typeface = Typeface.DEFAULT_BOLD

        // The header repeats the chosen label, for example "Faster".
        binding.speedHeader.text =  button.text.toString().replaceFirstChar { it.titlecase() }
        return button
    }

    private fun clearSpeedButtonSelection() {
        val buttonList = mutableListOf(binding.slower,
            binding.slow,
            binding.normal,
            binding.fast,
            binding.faster)

        // Only selected buttons are reset, restoring the normal typeface that updateAudioSpeedUI
        // replaced with bold.
        buttonList.forEach { button ->
            if (button.isSelected) {
                button.isSelected = false
                button.typeface = Typeface.DEFAULT
            }
        }
    }

    private fun onSpeedButtonClicked(view: View) {
        // The highlight changes before any save. If no value is found below, the button stays
        // selected while nothing is sent.
        val buttonSelectedText = updateAudioSpeedUI(view).text.toString()
        // Lowercasing turns the label back into a map key, for example "Faster" becomes "faster"
        // and "Default" becomes "default". This works only while the label matches a key in
        // audioMap apart from case.
        val speedKey = buttonSelectedText.lowercase()
        // Before the map arrives, or for a label it lacks, speedValue is null and no preference is
        // written.
        val speedValue = if (::audioMap.isInitialized) audioMap[speedKey] else null
        if(speedValue != null) {
            if (ctUser != null) {
                val userId = ctUser.id()!!
                settingsViewModel.setAudioPreference(userId, speedKey, speedValue)
            }
        }
    }

    /**
     * Only KEY_OFF and KEY_PLAY_TWICE have their own buttons. Every other count selects
     * playAlways.
     */
    private fun selectAudioInstructionButton(count: Int) {
        when(count) {
            SettingsAudioFragment.KEY_OFF -> updateAudioInstructionsUI(binding.off)

            SettingsAudioFragment.KEY_PLAY_TWICE -> updateAudioInstructionsUI(binding.playTwice)

            else -> updateAudioInstructionsUI(binding.playAlways)
        }
    }

    private fun updateAudioInstructionsUI(view: View) {
        // Same single-selection pattern as updateAudioSpeedUI, applied to the three instruction
        // buttons.
        clearAudioInstructionsButtonSelection()
        val button = view as Button
        button.isSelected = true
        button.typeface = Typeface.DEFAULT_BOLD

        // The instruction header repeats the chosen button's label with its first letter
        // capitalised.
        binding.instructionHeader.text =  button.text.toString().replaceFirstChar { it.titlecase() }
    }

    private fun clearAudioInstructionsButtonSelection() {
        val buttonList = mutableListOf(binding.off,
            binding.playTwice,
            binding.playAlways)
        // Only selected buttons are reset, restoring the normal typeface.
        buttonList.forEach { button ->
            if (button.isSelected) {
                button.isSelected = false
                button.typeface = Typeface.DEFAULT
            }
        }
    }

    private fun onAudioInstructionButtonClicked(view: View) {
        updateAudioInstructionsUI(view)
        // The button is identified by reference. Any view other than off or playTwice maps to
        // KEY_ALWAYS, which selectAudioInstructionButton shows through its else branch.
        val newInstructionCount = if (view == binding.off) SettingsAudioFragment.KEY_OFF else if (view == binding.playTwice) SettingsAudioFragment.KEY_PLAY_TWICE else SettingsAudioFragment.KEY_ALWAYS
        // The UI has already changed above, but the count is saved only when a patient is present.
        if (ctUser != null) {
            val userId = ctUser.id()!!
            settingsViewModel.setSimpleSetting(userId, REPEAT_VOICE_INSTRUCTIONS_COUNT, newInstructionCount)
        }
    }

    companion object {
        /**
         * Takes no arguments. The patient comes from CTUser when the instance is created.
         */
        fun newInstance(): ClinicianClientSettingsFragment {
            return ClinicianClientSettingsFragment()
        }
    }

}
