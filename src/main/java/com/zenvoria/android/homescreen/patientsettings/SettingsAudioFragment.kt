/*
 * Builds the audio settings screen, which has two on/off switches, a five-step playback speed
 * picker and a three-way voice instruction repeat picker; each section is paired with
 * SettingsViewModel. Each control follows the same loop: ask the view model to load or sync a
 * value, observe its LiveData to mark the matching control, and send user changes back through a
 * setter. Speed buttons take their labels from the audioMap the view model supplies, and a click
 * is saved only once that map has arrived and holds the clicked key. The speed and instruction
 * panels collapse or expand when their header or arrow is tapped.
 */
package com.zenvoria.android.homescreen.patientsettings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.AnimUtil
import com.zenvoria.android.main.databinding.FragmentSettingsAudioBinding
import com.zenvoria.android.popup.AlertPopup
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.extensions.observeNonNull

/**
 * Fragment to display the user's audio settings.
 */
class SettingsAudioFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentSettingsAudioBinding
    /**
     * Maps a lowercase speed key to the value passed as the third argument of setAudioPreference.
     * It is set only by the audioMap observer, so clicks that come earlier must check
     * isInitialized.
     */
    private lateinit var audioMap: HashMap<String, String>

    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * The five speed keys are lowercase and must equal both the audioMap keys and the lowercased
     * speed button labels. KEY_OFF, KEY_PLAY_TWICE and KEY_ALWAYS are the repeat counts saved for
     * the instruction buttons.
     */
    companion object {
        const val KEY_SLOWER = "slower"
        const val KEY_SLOW = "slow"
        const val KEY_DEFAULT = "default"
        const val KEY_FAST = "fast"
        const val KEY_FASTER = "faster"
        const val KEY_OFF = 0
        const val KEY_PLAY_TWICE = 2
        const val KEY_ALWAYS= 1000
        fun newInstance(): SettingsAudioFragment {
            return SettingsAudioFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is ready when initAudioPreferences wires the views.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAudioPreferences()
    }

    private fun initAudioPreferences() {
        // Without a current user, the method returns before attaching any observer or listener, so
        // every control stays inert.
        val currentUserId = CTUser.getInstance().currentUserId ?: return

        // The sync is requested before observing, so the switch shows the stored state; toggling
        // then writes it back through setSimpleSetting.
        settingsViewModel.syncSettings(currentUserId, SettingsViewModel.Setting.AUDIO_GREETING_AND_FEEDBACK)
        settingsViewModel.audioGreetingAndFeedback.observeNonNull(this) { isChecked ->
            binding.audioGreetingFeedbackSwitch.isChecked = isChecked
        }
        binding.audioGreetingFeedbackSwitch.setOnCheckedChangeListener { isChecked ->
            settingsViewModel.setSimpleSetting(
                currentUserId,
                SettingsViewModel.Setting.AUDIO_GREETING_AND_FEEDBACK,
                isChecked
            )
        }

        settingsViewModel.syncSettings(currentUserId, SettingsViewModel.Setting.AUDI0_ALERT_FEEDBACK)
        settingsViewModel.audioFeedbackAlert.observeNonNull(this) { isChecked ->
            binding.audioAlertsSwitch.isChecked = isChecked
        }
        binding.audioAlertsSwitch.setOnCheckedChangeListener { isChecked ->
            settingsViewModel.setSimpleSetting(
                currentUserId,
                SettingsViewModel.Setting.AUDI0_ALERT_FEEDBACK,
                isChecked
            )
        }

        // Only the five known keys relabel a button; any other key is ignored, and a button whose
        // key is missing keeps its layout text.
        settingsViewModel.audioMap.observe(viewLifecycleOwner) {
            if (it != null) {
                audioMap = it
                audioMap.keys.forEach { key ->
                    when (key) {
                        KEY_SLOWER -> {
                            // Capitalizes the key for display: "slower" becomes "Slower".
                            // Lowercasing it on click in onSpeedButtonClicked gives back the map
                            // key.
                            binding.slower.text = "${KEY_SLOWER.first().titlecase()}${KEY_SLOWER.substring(1)}"
                        }
                        KEY_SLOW -> {
                            binding.slow.text = "${KEY_SLOW.first().titlecase()}${KEY_SLOW.substring(1)}"
                        }
                        KEY_DEFAULT -> {
                            binding.normal.text = "${KEY_DEFAULT.first().titlecase()}${KEY_DEFAULT.substring(1)}"
                        }
                        KEY_FAST -> {
                            binding.fast.text = "${KEY_FAST.first().titlecase()}${KEY_FAST.substring(1)}"
                        }
                        KEY_FASTER -> {
                            binding.faster.text = "${KEY_FASTER.first().titlecase()}${KEY_FASTER.substring(1)}"
                        }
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
        // Loads the saved speed; the audioSpeed observer then highlights the matching button
        // through selectSpeedButton.
        settingsViewModel.getAudioSpeedPreference(currentUserId)
        settingsViewModel.audioSpeed.observeNonNull(viewLifecycleOwner) { audioSpeed ->
            selectSpeedButton(audioSpeed)
        }

        // Shows a toast only when the emitted status is true; false emissions do nothing.
        settingsViewModel.speedApiStatus.observeNonNull(viewLifecycleOwner) { showAlert ->
            if (showAlert) {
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
        // A stored count comes back through selectAudioInstructionButton, where any value other
        // than 0 or 2 selects "always".
        settingsViewModel.syncSettings(currentUserId, SettingsViewModel.Setting.REPEAT_VOICE_INSTRUCTIONS_COUNT)
        settingsViewModel.repeatVoiceInstructionsCount.observeNonNull(this) {
            selectAudioInstructionButton(it)
        }
    }

    /**
     * Toggles on current visibility: a visible panel collapses over 500 ms and its arrow points
     * down; otherwise the panel expands and the arrow points up.
     */
    private fun animateLayout(actualLayout: View, arrowLayout: ImageView) {
        if (actualLayout.visibility == View.VISIBLE) {
            AnimUtil.collapse(actualLayout, 500)
            arrowLayout.setImageResource(R.drawable.ic_chevron_purple_down)
        } else {
            AnimUtil.expand(actualLayout, 500)
            arrowLayout.setImageResource(R.drawable.ic_chevron_purple_up)
        }
    }

    /**
     * A speed string matching none of the five keys leaves the current highlight unchanged.
     */
    private fun selectSpeedButton(audioSpeed: String) {
        when (audioSpeed) {
            KEY_FASTER -> updateAudioSpeedUI(binding.faster)
            KEY_FAST -> updateAudioSpeedUI(binding.fast)
            KEY_DEFAULT -> updateAudioSpeedUI(binding.normal)
            KEY_SLOW -> updateAudioSpeedUI(binding.slow)
            KEY_SLOWER -> updateAudioSpeedUI(binding.slower)
        }
    }

    /**
     * Clears the other speed buttons, then bolds this one and copies its capitalized label into
     * the speed header. The view must be a Button or the cast throws. The button is returned so
     * the click handler can read its label.
     */
    private fun updateAudioSpeedUI(view: View): Button {
        clearSpeedButtonSelection()
        val selectedButton = view as Button
        selectedButton.isSelected = true
        selectedButton.setTypeface(Typeface.DEFAULT_BOLD)
        var valueStr = selectedButton.text.toString()
        if (valueStr.isNotEmpty()) {
            valueStr = "${valueStr.first().titlecase()}${valueStr.substring(1)}"
        }
        binding.speedHeader.text = valueStr
        return selectedButton
    }

    /**
     * Only buttons that are already selected are reset, so at most one speed button stays
     * highlighted.
     */
    private fun clearSpeedButtonSelection() {
        val buttons = mutableListOf(
            binding.slower,
            binding.slow,
            binding.normal,
            binding.fast,
            binding.faster
        )
        for (btn in buttons) {
            if (btn.isSelected) {
                btn.isSelected = false
                btn.setTypeface(Typeface.DEFAULT)
            }
        }
    }

    /**
     * The highlight updates at once, but saving needs the map: the label "Fast" is lowercased to
     * "fast" and looked up in audioMap. If the map has not arrived or lacks the key, nothing is
     * saved. The return inside let leaves the whole method when there is no user.
     */
    private fun onSpeedButtonClicked(view: View?) {
        val selectedButton = updateAudioSpeedUI(view!!)
        val audioPreference = selectedButton.text.toString().lowercase()
        val audioDay = if (::audioMap.isInitialized) audioMap[audioPreference] else null
        audioDay?.let { day ->
            val currentUserId = CTUser.getInstance().currentUserId ?: return
            settingsViewModel.setAudioPreference(currentUserId, audioPreference, day)
        }
    }

    /**
     * 0 selects Off and 2 selects Play twice. Every other count, such as 1000 or 1, selects Play
     * always.
     */
    private fun selectAudioInstructionButton(count: Int) {
        when (count) {
            KEY_OFF -> updateAudioInstructionsUI(binding.off)
            KEY_PLAY_TWICE -> updateAudioInstructionsUI(binding.playTwice)
            else -> updateAudioInstructionsUI(binding.playAlways)
        }
    }

    /**
     * Same pattern as updateAudioSpeedUI, but it updates the instruction header and returns
     * nothing.
     */
    private fun updateAudioInstructionsUI(view: View) {
        clearAudioInstructionsButtonSelection()
        val selectedButton = view as Button
        selectedButton.isSelected = true
        selectedButton.setTypeface(Typeface.DEFAULT_BOLD)
        var valueStr = selectedButton.text.toString()
        if (valueStr.isNotEmpty()) {
            valueStr = "${valueStr.first().titlecase()}${valueStr.substring(1)}"
        }
        binding.instructionHeader.text = valueStr
    }

    /**
     * Resets only the selected buttons among the three instruction options.
     */
    private fun clearAudioInstructionsButtonSelection() {
        val buttons = mutableListOf(
            binding.off,
            binding.playTwice,
            binding.playAlways
        )
        for (btn in buttons) {
            if (btn.isSelected) {
                btn.isSelected = false
                btn.setTypeface(Typeface.DEFAULT)
            }
        }
    }

    /**
     * Updates the UI first, then maps the clicked view back to a count: Off gives 0, Play twice
     * gives 2, and any other view gives 1000. Reloading 1000 reaches the else branch of
     * selectAudioInstructionButton, which selects Play always again.
     */
    private fun onAudioInstructionButtonClicked(view: View?) {
        updateAudioInstructionsUI(view!!)
        val audioInstructionValue = when (view) {
            binding.off -> KEY_OFF
            binding.playTwice -> KEY_PLAY_TWICE
            else ->  KEY_ALWAYS
        }
        // When no user is set, the selection still changes on screen but no setting is sent.
        val currentUserId = CTUser.getInstance().currentUserId ?: return
        settingsViewModel.setSimpleSetting(
            currentUserId,
            SettingsViewModel.Setting.REPEAT_VOICE_INSTRUCTIONS_COUNT,
            audioInstructionValue
        )

    }
}
