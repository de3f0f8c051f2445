/*
 * Runs a change-password form: it shows a loading view, asks the presenter for password
 * requirements, then checks the current, new and repeat password fields as the user types, and
 * finally submits to the presenter. The presenter reports back through showPasswordRequirements,
 * changePasswordSuccess and changePasswordError, and each of these swaps the view animator from
 * the loading child back to the form. The visibility of the error labels also serves as validation
 * state, because updatePassword submits only when all three fields hold text and all three labels
 * are GONE. The success, error and back-confirmation dialogs share the tag "javaClass", so any
 * dialog under that tag is removed before a new one is shown.
 */
package com.zenvoria.android.homescreen.password

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zenvoria.android.dialog.AlertFragment
import com.zenvoria.android.dialog.AlertTwoButtonsSideFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.ActivityResetPasswordBinding
import com.zenvoria.android.main.databinding.ResetPasswordContentBinding
import com.zenvoria.android.main.data.network.values.ServiceSimple

class ResetPasswordActivity : AppCompatActivity(), ResetPasswordMVP.View {
    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var container: ResetPasswordContentBinding

    /**
     * Stays null until requirements with a description arrive. While it is null,
     * updateNewPasswordStrength leaves errors empty, so any non-empty new password clears its
     * label and passes the submit check.
     */
    private var passwordStrengthChecker: PasswordStrengthChecker? = null
    /**
     * showPasswordRequirements runs after every onStart request, so this flag stops each later
     * call from adding another set of text watchers to the same fields.
     */
    private var textWatchersAdded = false


    companion object {
        /**
         * The screen is started for a result: the caller gets 9034 after a successful change, or
         * RESULT_OK after the clinician logout path in handleBack.
         */
        fun newInstance(activity: AppCompatActivity, requestCode: Int) {
            val intent = Intent(activity, ResetPasswordActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    val analyticsBus: AnalyticsBus = AnalyticsBus.getInstance()
    /**
     * The shared presenter is given this activity through updateView before each request, so its
     * callbacks reach the current screen.
     */
    val presenter : ResetPasswordPresenter = ResetPasswordPresenter.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        container = binding.normalContainer
        setContentView(binding.root)
    }

    override fun onPause() {
        super.onPause()
        Utils.maintainContentVisibilityToggle(
            container.currentPasswordInputLayout, container.currentPasswordEdit
        )
        Utils.maintainContentVisibilityToggle(
            container.newPasswordInputLayout, container.newPasswordEdit
        )
        Utils.maintainContentVisibilityToggle(
            container.repeatPasswordInputLayout, container.repeatPasswordEdit
        )
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so the screen-view analytics event is sent again and the click
        // listeners are set again each time the activity comes back to the foreground.
        initializeStaticUI()
        presenter.updateView(this)
        getPasswordRequirements()
    }

    private fun initializeStaticUI() {
        analyticsBus.send(
            AnalyticsEvent(
                AnalyticsEvent.Types.UserViewScreen,
                AnalyticsEvent.Types.UserViewScreen.Subtypes.CHANGE_PASSWORD
            )
        )

        binding.closeButton.setOnClickListener { handleBack() }
        container.backButton.setOnClickListener { handleBack() }
        container.nextButton.setOnClickListener { nextScreen() }

        Utils.makeContentVisibilityToggleTextual(container.currentPasswordInputLayout, container.currentPasswordEdit)
        Utils.makeContentVisibilityToggleTextual(container.newPasswordInputLayout, container.newPasswordEdit)
        Utils.makeContentVisibilityToggleTextual(container.repeatPasswordInputLayout, container.repeatPasswordEdit)
        // Tapping the background or the title hides the soft keyboard.
        container.parentContainer.setOnClickListener {
            Utils.logger(this).i("Is this getting called")
            Utils.hideKeyboard(it)
        }
        container.passwordResetTitle.setOnClickListener {
            Utils.hideKeyboard(it)
        }
    }

    private fun getPasswordRequirements() {
        // The form stays hidden behind the loading child until the presenter calls
        // showPasswordRequirements, which calls doneLoading.
        showLoading()
        presenter.updateView(this)
        presenter.getPasswordRequirements()
    }


    override fun showPasswordRequirements(passwordRequirementObject: PasswordRequirementObject?) {
        doneLoading()

        // With a description, the requirements text and a new checker are set up. Without one, the
        // text and strength bar are hidden and the checker keeps its earlier value, which is null
        // on the first run.
        if (passwordRequirementObject?.description != null) {
            container.passwordRequirementsText.text = getString(
                R.string.password_requirements,
                passwordRequirementObject.description
            )
            passwordStrengthChecker = PasswordStrengthChecker(passwordRequirementObject)
        } else {
            container.passwordRequirementsText.visibility = View.GONE
            container.newPasswordStrength.visibility = View.GONE
        }

        // Fields that already hold text, as on a later onStart, are checked again now so their
        // labels match the text without waiting for an edit. Empty fields are skipped, so a fresh
        // form shows no blank-field errors.
        if (container.newPasswordEdit.text.toString().isNotEmpty()) {
            updateNewPasswordStrength(container.newPasswordEdit.text.toString())
        }

        if (container.currentPasswordEdit.text.toString().isNotEmpty()) {
            updateCurrentPasswordErrorLabel(container.currentPasswordEdit.text.toString())
        }

        if (container.repeatPasswordEdit.text.toString().isNotEmpty()) {
            updateRepeatPasswordErrorLabel(container.repeatPasswordEdit.text.toString())
        }

        // The text watchers are attached only once per activity instance.
        if (textWatchersAdded) return
        textWatchersAdded = true

        // A match depends on both fields, so editing the new password re-evaluates the repeat
        // label as well as its own strength.
        container.newPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val newPassword: String = s.toString()

                updateNewPasswordStrength(newPassword)
                updateRepeatPasswordErrorLabel(container.repeatPasswordEdit.text.toString())
                updateCurrentPasswordErrorLabel(container.currentPasswordEdit.text.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { /* stub */
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) { /* stub */
            }
        })

        container.repeatPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val repeatNewPassword = s.toString()

                updateRepeatPasswordErrorLabel(repeatNewPassword)
                updateCurrentPasswordErrorLabel(container.currentPasswordEdit.text.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { /* stub */
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) { /* stub */
            }
        })
        // The current-password watcher updates only its own label.
        container.currentPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val currentPassword = s.toString()
                updateCurrentPasswordErrorLabel(currentPassword)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { /* stub */
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) { /* stub */
            }
        })
    }

    /**
     * Only emptiness is checked here. Any text at all clears the label, and the password itself is
     * judged by the server through the presenter.
     */
    private fun updateCurrentPasswordErrorLabel(currentPassword: String) {
        if (currentPassword.isEmpty()) {
            container.currentPasswordErrorLabel.text =
                getString(R.string.current_password_blank)
            container.currentPasswordErrorLabel.visibility = View.VISIBLE
        } else {
            container.currentPasswordErrorLabel.text = ""
            container.currentPasswordErrorLabel.visibility = View.GONE
        }
    }

    /**
     * The label is made visible first and hidden only on an exact match. For example, with new
     * "abc1": repeat "abc1" gives GONE, repeat "abc" shows the mismatch text, and "" shows the
     * blank message.
     */
    private fun updateRepeatPasswordErrorLabel(retypePassword: String) {
        if (retypePassword.isNotEmpty()) {
            container.repeatPasswordErrorLabel.visibility = View.VISIBLE
            if (container.newPasswordEdit.text.toString() == retypePassword) {
                container.repeatPasswordErrorLabel.text = ""
                container.repeatPasswordErrorLabel.visibility = View.GONE
            } else {
                container.repeatPasswordErrorLabel.text =
                    getString(R.string.password_re_enter_password_mismatch)
            }
        } else {
            container.repeatPasswordErrorLabel.text =
                getString(R.string.retype_password_blank)
            container.repeatPasswordErrorLabel.visibility = View.VISIBLE
        }
    }

    private fun updateNewPasswordStrength(password: String) {
        var errors = ""
        if (password.isNotEmpty()) {
            passwordStrengthChecker?.let { checker ->
                val passwordStrength = checker.checkPassword(password)
                // The checker's score is shifted up by one, so a score of 0 still fills one step
                // and a progress of 0 stays reserved for an empty password.
                container.newPasswordStrength.progress = passwordStrength + 1
                container.newPasswordStrength.progressTintList = ColorStateList.valueOf(
                    checker.getColor(this, passwordStrength)
                )
                // The label is shown before the checker reports, then hidden just below if
                // getError returns an empty string.
                container.newPasswordErrorLabel.visibility = View.VISIBLE

                errors = checker.getError(this)
            }

            if (errors.isEmpty()) {
                container.newPasswordErrorLabel.visibility = View.GONE
                container.newPasswordErrorLabel.text = ""
            } else {
                container.newPasswordErrorLabel.text = errors
            }
        } else {
            container.newPasswordStrength.progress = 0
            container.newPasswordErrorLabel.visibility = View.VISIBLE
            container.newPasswordErrorLabel.text =
                getString(R.string.new_password_blank)
        }
    }

    /**
     * The view is registered again before submitting, so the presenter's change-password callback
     * reaches this instance.
     */
    private fun nextScreen() {
        presenter.updateView(this)
        updatePassword()
    }
    private fun updatePassword(
    ) {
        // An empty field or any visible error label blocks submission. All three validators then
        // run, so every empty field gets its blank message, even a field the user never touched.
        if (container.currentPasswordEdit.text.toString().isEmpty() || container.newPasswordEdit.text.toString().isEmpty() ||
            container.repeatPasswordEdit.text.toString().isEmpty() ||
            container.currentPasswordErrorLabel.visibility == View.VISIBLE ||
            container.newPasswordErrorLabel.visibility == View.VISIBLE ||
            container.repeatPasswordErrorLabel.visibility == View.VISIBLE
        ) {
            updateNewPasswordStrength(container.newPasswordEdit.text.toString())
            updateCurrentPasswordErrorLabel(container.currentPasswordEdit.text.toString())
            updateRepeatPasswordErrorLabel(container.repeatPasswordEdit.text.toString())
        } else {
            // The repeat text is sent as the new password. It equals the new field here, because
            // the repeat label is GONE only after an exact match.
            presenter.changePassword(container.currentPasswordEdit.text.toString(), container.repeatPasswordEdit.text.toString())
            // The form returns when the presenter calls changePasswordSuccess or
            // changePasswordError, since both call doneLoading.
            showLoading()
        }
    }

    override fun changePasswordSuccess(successMessage: String) {
        doneLoading()
        val fragmentManager: FragmentManager = supportFragmentManager
        // Any dialog under the shared tag, such as a leftover back-confirmation dialog, is removed
        // before the success dialog is shown.
        val alertDialogFragment: Fragment? = fragmentManager.findFragmentByTag("javaClass")
        if (alertDialogFragment != null) {
            fragmentManager
                .beginTransaction()
                .remove(alertDialogFragment)
                .commit()
        }

        val dialogFragment = AlertFragment.newInstance(getString(R.string.success), successMessage, true)
        dialogFragment.initializeClickListener {
            // After the user acknowledges success, the caller gets result code 9034 and the screen
            // closes.
            setResult(9034)
            finish()
        }
        dialogFragment.show(fragmentManager, "javaClass")
    }

    override fun changePasswordError(errorWrapper: ServiceSimple?) {
        doneLoading()
        // When the wrapper or its error is null, the form is brought back without any dialog.
        val error = errorWrapper?.error
        if (error != null) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val alertDialogFragment = fragmentManager.findFragmentByTag("javaClass")
            if (alertDialogFragment != null) {
                fragmentManager
                    .beginTransaction()
                    .remove(alertDialogFragment)
                    .commit()
            }

            val dialogFragment = AlertFragment.newInstance(getString(R.string.error), error, true)
            // The click handler does nothing, so the form stays open with its text for another
            // attempt.
            dialogFragment.initializeClickListener { }
            dialogFragment.show(fragmentManager, "javaClass")
        }
    }

    private fun showLoading() {
        // Switches which child of the animator is displayed, hiding the form while a request runs.
        binding.contentAnimator.setDisplayedChildId(R.id.loadingContainer)
    }

    private fun doneLoading() {
        binding.contentAnimator.setDisplayedChildId(R.id.normalContainer)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The system back press opens the same confirmation dialog as the close and back buttons,
        // instead of closing the screen at once.
        handleBack()
    }
    private fun handleBack() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val alertTwoButtonsFragment =
            fragmentManager.findFragmentByTag("javaClass")
        if (alertTwoButtonsFragment != null) {
            fragmentManager
                .beginTransaction()
                .remove(alertTwoButtonsFragment)
                .commit()
        }

        val title = getString(R.string.cancel_reset_password_dialog_title)
        // The positive button is labelled as logout and the negative one as change password, so
        // the dialog offers leaving against staying.
        val positiveButton = getString(R.string.logout)
        val negativeButton = getString(R.string.change_password)

        val dialogFragment =
            AlertTwoButtonsSideFragment.newInstance(title, "", positiveButton, negativeButton)

        dialogFragment.initializeFClickListener {
            // In the clinician app, leaving logs the user out and returns RESULT_OK. Otherwise the
            // activity only finishes, without setting a result.
            if (Utils.isClinicianApp()) {
                presenter.logout()
                setResult(RESULT_OK)
                finish()
            } else {
                finish()
            }
        }

        // The negative choice does nothing, so the user stays on the form.
        dialogFragment.initializeSClickListener { }

        dialogFragment.show(fragmentManager, "javaClass")
    }
}
