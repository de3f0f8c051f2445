/*
 * Shows the therapy settings screen, with buttons that open the add-therapist and remove-therapist
 * dialogs and a switch for the left-handed layout. The layout is inflated in onCreateView and
 * wired in onActivityCreated, which relies on binding already being set. The switch mirrors the
 * view model's LiveData, and user toggles are written back for the current user.
 */
package com.zenvoria.android.homescreen.patientsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenvoria.android.homescreen.patientsettings.dialog.AddTherapistDialogFragment
import com.zenvoria.android.homescreen.patientsettings.dialog.RemoveTherapistDialogFragment
import com.zenvoria.android.main.databinding.FragmentSettingsTherapyBinding
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.extensions.observeNonNull

class SettingsTherapyFragment : Fragment() {

    /**
     * Holds the Lazy itself rather than delegating with by, so each use reads .value; the view
     * model is scoped to this fragment.
     */
    private val settingsViewModel = this.viewModels<SettingsViewModel>()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsTherapyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsTherapyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initAddRemoveTherapistButtons()

        // Set listener for left-handed layout
        settingsViewModel.value.useLeftHandedLayoutSetting.observeNonNull(this) { isActive ->
            binding.useLeftHandedLayoutSwitch.isChecked = isActive
        }
        // With no current user id the method ends here, so the switch still shows the observed
        // value, but toggles are not saved and no sync is requested.
        val currentUserId = CTUser.getInstance().currentUserId ?: return
        binding.useLeftHandedLayoutSwitch.setOnCheckedChangeListener { isChecked ->
            settingsViewModel.value.setSimpleSetting(
                    currentUserId,
                    SettingsViewModel.Setting.USE_LEFT_HANDED_LAYOUT,
                    isChecked
            )
        }
        // Requested only after the observer and the change listener are in place.
        settingsViewModel.value.syncSettings(currentUserId, SettingsViewModel.Setting.USE_LEFT_HANDED_LAYOUT)
    }

    /**
     * Init listeners
     */
    private fun initAddRemoveTherapistButtons() {
        binding.addTherapistButton.setOnClickListener {
            val dialog = AddTherapistDialogFragment()
            // childFragmentManager ties each dialog to this fragment, and the tag lets that
            // manager find the dialog again.
            dialog.show(childFragmentManager, "AddTherapistDialog")
        }

        binding.removeTherapistButton.setOnClickListener {
            val dialog = RemoveTherapistDialogFragment()
            dialog.show(childFragmentManager, "RemoveTherapistDialog")
        }
    }

    companion object {
        fun newInstance(): SettingsTherapyFragment {
            return SettingsTherapyFragment()
        }
    }
}
