/*
 * Shows the main settings menu inside SettingsParentFragment's child container, with a
 * self-guided-mode switch and buttons for logout and the sub-screens. The switch writes its state
 * to SharedPrefHelper and then closes the parent's drawer, and the parent reacts to that close by
 * switching activities. Each navigation button hands off to a navigate method on the parent
 * fragment.
 */
package com.zenvoria.android.homescreen.patientsettings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenvoria.android.dialog.ConfirmationDialog
import com.zenvoria.android.main.R
import com.zenvoria.android.main.databinding.FragmentSettingsMainBinding
import com.zenvoria.android.util.SharedPrefHelper

class SettingsMainFragment : Fragment() {

    /**
     * Scoped to this fragment, so logout runs on an instance separate from the parent's
     * SettingsViewModel.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()

    private lateinit var binding: FragmentSettingsMainBinding

    companion object {
        fun newInstance(): SettingsMainFragment {
            return SettingsMainFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsMainBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initButtons()
        // Both setups need the binding created in onCreateView, which runs before this callback.
        initUseSelfGuidedModeSwitch()
    }

    private fun initUseSelfGuidedModeSwitch() {
        binding.useSelfGuidedModeSwitch.apply {
            // Sets the switch from the stored value before the listener is attached, so filling in
            // the initial state writes nothing back.
            val useSelfGuidedModeEnabled = SharedPrefHelper.isUseSelfGuidedModeEnabled(this@SettingsMainFragment.context)
            isChecked = useSelfGuidedModeEnabled
            // The preference is written before the drawer is closed, so the parent's
            // onDrawerClosed reads the new value when it decides which activity to show.
            setOnCheckedChangeListener { isChecked ->
                SharedPrefHelper.setUseSelfGuidedModeEnabled(this@SettingsMainFragment.context, isChecked)
                (parentFragment as SettingsParentFragment).settingsDrawer?.closeDrawer(Gravity.END)
            }
        }
    }

    private fun initButtons() {
        binding.settingsLogoutButton.setOnClickListener {
            val logoutDialog =
                ConfirmationDialog.getInstance(getString(R.string.title_log_out), positiveAction = { settingsViewModel.logout() })
            logoutDialog.show(childFragmentManager, "LogoutDialog")
        }

        // The safe cast makes each button do nothing when the fragment is not hosted by
        // SettingsParentFragment.
        binding.therapySettingsButton.setOnClickListener {
            (parentFragment as? SettingsParentFragment)?.navigateToTherapySettingsScreen()
        }

        binding.editAccountInfoButton.setOnClickListener {
            (parentFragment as? SettingsParentFragment)?.navigateToAccountInfoSettingsScreen()
        }

        binding.changePasswordButton.setOnClickListener {
            (parentFragment as? SettingsParentFragment)?.navigateToChangePasswordSettingsScreen()
        }

        binding.accountSettingsButton.setOnClickListener {
            (parentFragment as? SettingsParentFragment)?.navigateToChangeAudioSettingsScreen()
        }
    }
}
