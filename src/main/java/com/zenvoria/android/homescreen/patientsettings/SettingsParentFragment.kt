/*
 * Hosts the settings drawer's content, swapping child screens into one container and keeping the
 * title in step with whichever screen is shown. The host activity must implement
 * SettingsDrawerContainer, which is checked on attach, and the drawer it supplies is wired up in
 * onActivityCreated. When the drawer closes, the screen resets to the main menu, and the stored
 * self-guided preference decides whether AdvancedModeActivity or PatientHomeActivity is launched,
 * with an analytics event sent for the switch. A false connection status from the view model shows
 * a no-internet toast.
 */
package com.zenvoria.android.homescreen.patientsettings

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenvoria.android.advancedmode.AdvancedModeActivity
import com.zenvoria.android.homescreen.NavigationContext
import com.zenvoria.android.homescreen.PatientHomeActivity
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.FragmentSettingsParentBinding
import com.zenvoria.android.util.SharedPrefHelper

class SettingsParentFragment : Fragment() {

    /**
     * Fetched once when the fragment is built and used only by the drawer listener.
     */
    val analyticsBus = AnalyticsBus.getInstance()

    private val settingsViewModel: SettingsViewModel by viewModels()

    private lateinit var binding: FragmentSettingsParentBinding

    /**
     * Null until onActivityCreated copies it from the host. The main child fragment reads it to
     * close the drawer.
     */
    var settingsDrawer: DrawerLayout? = null

    companion object {
        fun newInstance(): SettingsParentFragment {
            return SettingsParentFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing here on attach means the cast to SettingsDrawerContainer in onActivityCreated
        // relies on this check.
        if (context !is SettingsDrawerContainer) {
            throw IllegalStateException("SettingsParentFragment can only attach to implementations of SettingsDrawerContainer")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        settingsDrawer = (context as SettingsDrawerContainer).settingsDrawer

        binding.settingsCloseButton.setOnClickListener {
            settingsDrawer?.closeDrawer(Gravity.END)
        }

        // Loads the starting child screen without animation.
        navigateToMainSettingsScreen()

        // Added here and removed in onDestroy, because the drawer belongs to the activity and
        // would otherwise keep calling this fragment.
        settingsDrawer?.addDrawerListener(settingsDrawerListener)
        // Only an explicit false shows the toast, so true or null shows nothing.
        settingsViewModel.connectionStatus.observe(viewLifecycleOwner, Observer { connectionStatus ->
            if (connectionStatus == false) showNoInternetMessage()
        })
    }

    /**
     * Built when the fragment is constructed. Only the close event does any work.
     */
    private val settingsDrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerOpened(drawerView: View) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerStateChanged(newState: Int) {
        }

        override fun onDrawerClosed(drawerView: View) {
            // Resetting on close means the drawer always reopens on the main menu.
            navigateToMainSettingsScreen()

            // If the fragment is detached, the context is null and no activity switch happens.
            context?.let { context ->
                val shouldShowSelfGuidedMode = SharedPrefHelper.isUseSelfGuidedModeEnabled(context)
                if (shouldShowSelfGuidedMode) {
                    // Launches only when the current activity is not already the target. For
                    // example, with the preference on and the host already being
                    // AdvancedModeActivity, closing the drawer only resets the screen and hides
                    // the keyboard.
                    if (activity !is AdvancedModeActivity) {
                        context.startActivity(
                            AdvancedModeActivity.getIntent(context.applicationContext)
                        )
                        // Sent only when an activity switch happens. Both branches share one
                        // subtype and differ only in the Object label.
                        analyticsBus.send(
                            AnalyticsEvent(
                                AnalyticsEvent.Types.UserTap,
                                AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_SELF_GUIDED,
                                mapOf(
                                    AnalyticsEvent.Data.ObjectType to "button",
                                    AnalyticsEvent.Data.Object to "Use self-guided mode"
                                )
                            )
                        )
                    }
                } else {
                    if (activity !is PatientHomeActivity) {
                        context.startActivity(
                            PatientHomeActivity.createIntent(
                                context.applicationContext, NavigationContext.LOGGED_IN
                            )
                        )
                        analyticsBus.send(
                            AnalyticsEvent(
                                AnalyticsEvent.Types.UserTap,
                                AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_SELF_GUIDED,
                                mapOf(
                                    AnalyticsEvent.Data.ObjectType to "button",
                                    AnalyticsEvent.Data.Object to "Exit self-guided mode"
                                )
                            )
                        )
                    }
                }
            }

            // Runs on every close, whichever branch ran, so a keyboard opened from a child screen
            // does not stay up.
            view?.let { Utils.hideKeyboard(it) }
        }
    }

    /**
     * The host activity's contract for supplying the drawer this fragment lives in.
     */
    interface SettingsDrawerContainer {
        val settingsDrawer: DrawerLayout?
    }

    /**
     * The isAdded guard skips the swap when the fragment is detached, for example when the drawer
     * listener fires late, because childFragmentManager needs an attached fragment.
     * commitAllowingStateLoss lets the swap run even after state is saved, though then the change
     * may not be restored.
     */
    fun navigateToMainSettingsScreen(animated: Boolean = false) {
        if (isAdded) {
            binding.settingsTitle.setText(R.string.setting)
            childFragmentManager.beginTransaction().apply {
                // When animated, it uses the opposite direction (enter_left/exit_right) to the
                // sub-screens, so it reads as going back. Every caller in this file uses the
                // default, false.
                if (animated) setCustomAnimations(R.anim.enter_left, R.anim.exit_right)
                replace(R.id.settingsFragmentContainer, SettingsMainFragment.newInstance())
            }.commitAllowingStateLoss()
        }
    }

    /**
     * Each sub-screen method follows the same pattern: set the title, then replace the container's
     * child with a forward animation.
     */
    fun navigateToTherapySettingsScreen() {
        if (isAdded) {
            binding.settingsTitle.setText(R.string.action_therapy_settings)
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_right, R.anim.exit_left)
                .replace(R.id.settingsFragmentContainer, SettingsTherapyFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    fun navigateToAccountInfoSettingsScreen() {
        if (isAdded) {
            binding.settingsTitle.setText(R.string.edit_account_info)
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_right, R.anim.exit_left)
                .replace(R.id.settingsFragmentContainer, SettingsAccountInfoFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    fun navigateToChangePasswordSettingsScreen() {
        if (isAdded) {
            binding.settingsTitle.setText(R.string.change_password)
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_right, R.anim.exit_left)
                .replace(R.id.settingsFragmentContainer, ClinicianSettingsChangePasswordFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    fun navigateToChangeAudioSettingsScreen() {
        if (isAdded) {
            binding.settingsTitle.setText(R.string.change_audio)
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_right, R.anim.exit_left)
                .replace(R.id.settingsFragmentContainer, SettingsAudioFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    private fun showNoInternetMessage() {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show()
    }

    /**
     * Pairs with addDrawerListener in onActivityCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        settingsDrawer?.removeDrawerListener(settingsDrawerListener)
    }
}
