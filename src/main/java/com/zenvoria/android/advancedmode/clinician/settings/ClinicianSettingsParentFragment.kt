/*
 * Hosts the clinician settings screens inside the activity's right-side drawer by swapping child
 * fragments in settingsFragmentContainer and setting a matching title. When the activity is
 * created it looks up the drawer, wires the close button, shows the main screen and registers a
 * drawer listener. Child screens call the public navigate methods to move between pages. Each time
 * the drawer closes, the view resets to the main screen. A toast appears whenever the settings
 * view model reports no connection.
 */
package com.zenvoria.android.advancedmode.clinician.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenvoria.android.homescreen.patientsettings.ClinicianSettingsChangePasswordFragment
import com.zenvoria.android.homescreen.patientsettings.SettingsAccountInfoFragment
import com.zenvoria.android.homescreen.patientsettings.SettingsViewModel
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.databinding.FragmentClinicianSettingsParentBinding

class ClinicianSettingsParentFragment : Fragment() {

    companion object {
        fun newInstance() = ClinicianSettingsParentFragment()
    }

    private lateinit var binding: FragmentClinicianSettingsParentBinding
    /**
     * Belongs to the host activity and stays null if it has no rightDrawer view; the close button
     * and the listener then have no effect.
     */
    private var settingsDrawer: DrawerLayout? = null
    private val settingsViewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding =
                FragmentClinicianSettingsParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Looked up in the activity's view hierarchy, not in this fragment's binding.
        settingsDrawer = activity?.findViewById(R.id.rightDrawer)
        binding.settingsCloseButton.setOnClickListener {
            settingsDrawer?.closeDrawer(GravityCompat.END)
        }
        navigateToMainSettingsScreen()
        settingsDrawer?.addDrawerListener(settingsDrawerListener)

        // Only an explicit false shows the toast; true and null are ignored.
        settingsViewModel.connectionStatus.observe(viewLifecycleOwner, Observer { connected ->
            if (connected == false) {
                showNoInternetMessage()
            }
        })
    }

    /**
     * Only onDrawerClosed does anything; the other three callbacks are empty.
     */
    private val settingsDrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

        }

        override fun onDrawerOpened(drawerView: View) {

        }

        // Resets to the main screen with no animation, since animated defaults to false, so the
        // next opening starts there. The keyboard is hidden through this fragment's view, and this
        // step is skipped when the view is null.
        override fun onDrawerClosed(drawerView: View) {
            navigateToMainSettingsScreen()
            this@ClinicianSettingsParentFragment.view?.let { Utils.hideKeyboard(it) }
        }

        override fun onDrawerStateChanged(newState: Int) {

        }

    }

    /**
     * The isAdded guard ignores calls while the fragment is not attached. With animated true,
     * enter_left and exit_right are used, the reverse of the enter_right and exit_left pair used
     * by the forward screens. commitAllowingStateLoss lets the commit go through after state is
     * saved, at the cost of the change possibly not surviving a restore.
     */
    fun navigateToMainSettingsScreen(animated: Boolean = false) {
        if (isAdded) {
            binding.settingsTitle.setText(R.string.clinician_settings_and_help)
            val transaction = childFragmentManager.beginTransaction()
            if (animated) {
                transaction.setCustomAnimations(R.anim.enter_left, R.anim.exit_right)
            }
            transaction.replace(R.id.settingsFragmentContainer,
                            ClinicianSettingsMainFragment.newInstance())
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Uses the same guard-and-replace pattern as navigateToMainSettingsScreen, always with the
     * forward animation pair.
     */
    fun navigateToAccountInfoSettingsScreen() {
        if (isAdded) {
            binding.settingsTitle.setText(R.string.edit_name_or_email)
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.enter_right, R.anim.exit_left)
            transaction.replace(R.id.settingsFragmentContainer,
                            SettingsAccountInfoFragment.newInstance())
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Same pattern, swapping in ClinicianSettingsChangePasswordFragment under the change_password
     * title.
     */
    fun navigateToChangePasswordSettingsScreen() {
        if (isAdded) {
            binding.settingsTitle.setText(R.string.change_password)
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.enter_right, R.anim.exit_left)
            transaction.replace(R.id.settingsFragmentContainer,
            ClinicianSettingsChangePasswordFragment.newInstance())
                    .commitAllowingStateLoss()
        }
    }

    private fun showNoInternetMessage() {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show()
    }
}
