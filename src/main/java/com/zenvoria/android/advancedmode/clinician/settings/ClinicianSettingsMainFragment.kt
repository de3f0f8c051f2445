/*
 * Builds the main clinician settings page shown inside ClinicianSettingsParentFragment. It offers
 * logout with a confirmation dialog, a connection test dialog, and a clear-cache button whose
 * state follows the view model's caching flag. onCreateView creates the binding first, and
 * onActivityCreated then wires the buttons, fills the labels and starts observing, all of which
 * read that binding. The edit-name and change-password buttons do not switch screens here; they
 * call up to the parent fragment, which replaces this fragment in its container.
 */
package com.zenvoria.android.advancedmode.clinician.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenvoria.android.dialog.ConfirmationDialog
import com.zenvoria.android.homescreen.patientsettings.SettingsViewModel
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.app.createLinks
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.databinding.FragmentClinicianSettingsMainBinding

class ClinicianSettingsMainFragment : Fragment() {

    companion object {
        fun newInstance() = ClinicianSettingsMainFragment()
    }

    /**
     * Assigned in onCreateView; any read before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentClinicianSettingsMainBinding
    internal val settingsViewModel: SettingsViewModel by viewModels()
    private val clinicianSettingsViewModel : ClinicianSettingsViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentClinicianSettingsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set when the three init calls below read it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initButtons()
        initLabels()
        initClearCacheButton()
    }

    private fun initButtons() {
        binding.settingsLogoutButton.setOnClickListener {
            val logoutDialog = ConfirmationDialog.getInstance(
                    getString(R.string.title_log_out),
                    positiveAction = logoutAction(this)
            )
            logoutDialog.show(childFragmentManager, "LogoutDialog")
        }

        binding.editNameOrEmailButton.setOnClickListener {
            // The as? cast gives null when the parent is some other fragment type, so the click
            // then does nothing.
            val parentFragment = (parentFragment as? ClinicianSettingsParentFragment)
            parentFragment?.navigateToAccountInfoSettingsScreen()
        }

        binding.changePasswordButton.setOnClickListener {
            val parentFragment = (parentFragment as? ClinicianSettingsParentFragment)
            parentFragment?.navigateToChangePasswordSettingsScreen()
        }

        binding.testConnectionButton.setOnClickListener {
            CheckInternetConnectionDialog.show(childFragmentManager)
        }

        binding.clearCacheButton.setOnClickListener {
            clearCache()
        }
    }

    private fun initLabels() {
        binding.appTitle.text = getString(R.string.constant_therapy_version, Utils.versionName())
        // When appData is null the help text keeps whatever the layout gave it, and no links are
        // created.
        val appData = GlobalAppData.instance.appData
        appData?.let {
            // The format string receives the phone href, the displayed number and the email in
            // that order; the result is parsed as HTML and then turned into clickable links.
            val phoneCallHelpText = getString(R.string.help_call_and_email,
                    it.supportPhoneNumberHref,
                    it.supportPhoneNumber,
                    it.supportEmail)
            binding.helpText.text = HtmlCompat.fromHtml(phoneCallHelpText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.helpText.createLinks()
        }
    }

    private fun initClearCacheButton() {
        // Observing with viewLifecycleOwner ties updates to this fragment's view, so they stop
        // when the view is destroyed. The nullable Boolean is compared to false, so only an
        // explicit false enables the button with the clear_cache text; true or null disables it
        // and shows reloading_resources.
        clinicianSettingsViewModel.isCaching.observe(viewLifecycleOwner, Observer { isCaching ->
            binding.clearCacheButton.isEnabled = isCaching == false
            binding.clearCacheButton.text = if (isCaching == false) resources.getString(R.string.clear_cache) else resources.getString(R.string.reloading_resources)
        })
    }

    private fun clearCache() {
        // With no context, for example after detaching, the tap does nothing; otherwise the view
        // model clears the cache, and isCaching drives the button state above.
        context?.let { clinicianSettingsViewModel.clearResourcesCache(it) }
    }
}
