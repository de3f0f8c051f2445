/*
 * Hosts a wizard in which a clinician signs up a patient. Each step is a PbcBaseFragment swapped
 * into one container and pushed on the back stack, while the activity keeps the shared
 * PatientByClinicianSignupData that steps read and replace through the PbcCallback methods. The
 * shared Next and Back buttons forward to the top fragment. The presenter is attached in onCreate
 * and dropped in onDestroy; it runs username checks and the final signup, reporting through the
 * View methods for loading, errors and success. On success the new username goes back to the
 * caller as the activity result.
 */
package com.zenvoria.android.main.features.signup.patientByClinician

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.hide
import com.zenvoria.android.main.app.runWithInternet
import com.zenvoria.android.main.app.show
import com.zenvoria.android.main.app.showNoInternetDialog
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.databinding.ActivityPatientByClinicianSignupBinding
import com.zenvoria.android.main.features.signup.patientByClinician.screens.PbcAccountFragment
import com.zenvoria.android.main.features.signup.patientByClinician.screens.PbcDemographicsFragment
import com.zenvoria.android.main.features.signup.patientByClinician.screens.PbcDisordersFragment
import com.zenvoria.android.main.features.signup.patientByClinician.screens.PbcLanguageFragment
import com.zenvoria.android.main.features.signup.patientByClinician.screens.PbcSinceFragment
import com.zenvoria.android.main.features.signup.patientByClinician.screens.PbcSkillsFragment
import com.zenvoria.android.signup.v3.api.SignupResponse
import java.io.Serializable
import rx.Observable

class PatientByClinicianSignupActivity : AppCompatActivity(), PbcCallback, PbcSignupMvp.View {


    lateinit var binding: ActivityPatientByClinicianSignupBinding

    val presenter: PbcSignupPresenter = PbcSignupPresenter()
    private var signupData = PatientByClinicianSignupData()

    /**
     * Treats the most recently added fragment as the visible step; with no fragments this is null,
     * so the button handlers do nothing.
     */
    private val currentFragment: PbcBaseFragment?
        get() {
            return supportFragmentManager
                .fragments
                .lastOrNull() as PbcBaseFragment?
        }

    override fun getSignupData(): PatientByClinicianSignupData {
        return signupData
    }

    override fun setSignupData(data: PatientByClinicianSignupData) {
        signupData = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created wizard gets back what the steps already taken entered.
        savedInstanceState?.getSerializable(SIGNUP_DATA)?.let { signupData = it as PatientByClinicianSignupData }
        var isLandscape = resources.configuration.orientation == ORIENTATION_LANDSCAPE

        // Tablets are locked to landscape, phones to portrait; if the current orientation
        // doesn't match, the activity is about to be recreated, so skip setting it up.
        requestedOrientation =
            if (resources.getBoolean(R.bool.show_tablet_ui)) {
                // Example: a tablet held in portrait gives false, flipped to true, so setup is
                // skipped; a tablet in landscape gives true, flipped to false, so setup runs.
                isLandscape = !isLandscape
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        // Returning here also skips presenter.initView and the first screen; both run in the
        // recreated instance.
        if (isLandscape) return
        binding = ActivityPatientByClinicianSignupBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        presenter.initView(this)
        binding.closeButton.setOnClickListener {finish()}
        binding.signupAccountCommonBackAndNextButtons.nextButton.setOnClickListener { currentFragment?.onNextClicked() }
        binding.signupAccountCommonBackAndNextButtons.backButton.setOnClickListener { onBackPressed() }
        // After recreation the fragment manager restores the back stack, so the first step is
        // opened only on a fresh start; otherwise it would be stacked twice.
        if (supportFragmentManager.backStackEntryCount == 0) {
            openAccountScreen()
        }
    }

    override fun onDestroy() {
        presenter.dropView()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SIGNUP_DATA, signupData)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The current step is told first, then the stack is popped; at the first step (one entry)
        // the activity finishes instead of showing an empty container.
        currentFragment?.onBackClicked()
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    override fun openAccountScreen() {
        openFragment(PbcAccountFragment.getInstance())
    }

    override fun openDemographicsScreen() {
        openFragment(PbcDemographicsFragment.getInstance())
    }

    override fun openLanguageScreen() {
        openFragment(PbcLanguageFragment.getInstance())
    }

    override fun openDisordersScreen() {
        openFragment(PbcDisordersFragment.getInstance())
    }

    override fun openSinceScreen() {
        openFragment(PbcSinceFragment.getInstance())
    }

    override fun openSkillsScreen() {
        openFragment(PbcSkillsFragment.getInstance())
    }

    /**
     * Submits all collected data through the presenter; also rerun by the retry action of the
     * no-internet dialog.
     */
    override fun finishSignup() = runWithInternet { presenter.finishSignup(signupData) }


    private fun openFragment(fragment: PbcBaseFragment) {
        with(supportFragmentManager.beginTransaction()) {
            // The first pair animates moving forward; the second animates popping back, so Back
            // slides the opposite way.
            setCustomAnimations(
                R.anim.enter_right,
                R.anim.exit_left,
                R.anim.enter_left,
                R.anim.exit_right
            )
            replace(R.id.contentContainer, fragment)
            // Each step is recorded under its class name, and each back stack entry is one wizard
            // step.
            addToBackStack(fragment::class.simpleName)
            // Allows the commit even after state has been saved, accepting that the transaction
            // may be lost if the activity is later restored.
            commitAllowingStateLoss()
        }
    }

    override fun validateEmailUsername(emailOrUsername: String): Observable<out NetworkTry<SignupResponse<out Serializable>>> =
        presenter.validateUsername(emailOrUsername)

    override fun setNextButtonEnableState(isEnabled: Boolean) {
        binding.signupAccountCommonBackAndNextButtons.nextButton.isEnabled = isEnabled
    }

    override fun setNextButtonText(text: String) {
        binding.signupAccountCommonBackAndNextButtons.nextButton.text = text
    }

    override fun changeLoadingIndicatorVisibility(shouldShow: Boolean) {
        if (shouldShow) show(binding.loadingIndicator) else hide(binding.loadingIndicator)
    }

    /**
     * The message embeds the support email, so the dialog is shown only when global app data is
     * loaded; otherwise the error shows nothing.
     */
    override fun showSignupApiError() {
        val data = GlobalAppData.getInstance().appData
        if (data != null) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.signup_error_title))
                .setMessage(getString(R.string.error_api, data.supportEmail))
                .setNegativeButton(R.string.action_dismiss, null)
                .show()
        }
    }

    override fun showNetworkError() {
        showNoInternetDialog(this) { finishSignup() }
    }

    override fun onSignupSuccess() {
        val intent = Intent()
            .apply { putExtra("NEWLY_ADDED_PATIENT_USERNAME_TAG", signupData.username) }
        setResult(RESULT_OK,intent)
        finish()
    }

    companion object {
        /**
         * Bundle key under which the collected signup data is saved and restored.
         */
        private const val SIGNUP_DATA = "signupData"

        /**
         * Launch helper; the result, with the username extra on success, reaches the caller's
         * onActivityResult with the given requestCode.
         */
        fun startActivityForResult(activity: AppCompatActivity, requestCode: Int) {
            val intent = Intent(activity, PatientByClinicianSignupActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
