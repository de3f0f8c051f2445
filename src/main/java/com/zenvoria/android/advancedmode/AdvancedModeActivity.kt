/*
 * Runs the clinician's main screen: a drawer layout whose start side holds the client list and
 * whose end side holds the settings, with the chosen client's settings fragment in the middle. The
 * client list reports actions through the listener methods here. Choosing a client stores it as
 * CTUser's current patient, which the removal and transfer actions later read, and a reloaded list
 * clears that choice if the client is gone. Adding an existing client, and confirming the dialog
 * shown after a deletion, both ask the shared PatientSelectionPresenter to reload the list.
 */
package com.zenvoria.android.advancedmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zenvoria.android.advancedmode.clinician.patientSelection.PatientSelectionFragment
import com.zenvoria.android.advancedmode.clinician.patientSelection.PatientSelectionPresenter
import com.zenvoria.android.advancedmode.clinician.removePatient.DialogDeletePatientFragment
import com.zenvoria.android.advancedmode.clinician.removePatient.DialogPatientDeleteSuccessFragment
import com.zenvoria.android.advancedmode.clinician.removePatient.RemovePatientActivity
import com.zenvoria.android.advancedmode.clinician.removePatient.errorText
import com.zenvoria.android.advancedmode.clinician.settings.ClinicianClientSettingsFragment
import com.zenvoria.android.advancedmode.clinician.settings.ClinicianSettingsParentFragment
import com.zenvoria.android.advancedmode.clinician.transferToDirect.CanDoHomeworkActivity
import com.zenvoria.android.advancedmode.clinician.transferToDirect.TransferActivity
import com.zenvoria.android.main.R
import com.zenvoria.android.main.databinding.DialogAddTherapistBinding
import com.zenvoria.android.main.features.signup.patientByClinician.PatientByClinicianSignupActivity
import com.zenvoria.android.main.features.user.User
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.user.CTUser
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** The clinician's home: the client list in the left drawer, the settings in the right one, the chosen client's settings in between. */
class AdvancedModeActivity : AppCompatActivity(), PatientSelectionFragment.LeftDrawerListener, LoadingDelegate,
    DialogDeletePatientFragment.DeleteClick, DialogPatientDeleteSuccessFragment.OkClick {
    /**
     * Set in onCreate; both the START and the END drawer are opened and closed through it.
     */
    private lateinit var drawer: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advanced_mode)
        drawer = findViewById(R.id.rightDrawer)
        // Only on first creation; after recreation the fragment manager restores both fragments
        // itself. commitNow attaches them at once, before the start drawer opens without
        // animation, so the client list is what shows first.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.leftDrawerContainer, PatientSelectionFragment.getInstance())
                .replace(R.id.rightDrawerContainer, ClinicianSettingsParentFragment.newInstance())
                .commitNow()
            drawer.openDrawer(GravityCompat.START, false)
        }
        findViewById<View>(R.id.clientsButton).setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        findViewById<View>(R.id.settingsButton).setOnClickListener { drawer.openDrawer(GravityCompat.END) }
    }

    override fun addNewPatientClicked() {
        PatientByClinicianSignupActivity.startActivityForResult(this, REQUEST_NEW_PATIENT)
    }

    override fun addExistingClientClicked() {
        // The typed user id and client name are trimmed; the password is sent as typed.
        val binding = DialogAddTherapistBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        binding.doneButton.setOnClickListener {
            // Disabled while the request runs so repeated taps do not send it twice; it is
            // re-enabled only on error, since success dismisses the dialog.
            binding.doneButton.isEnabled = false
            // The map returns the result's response or throws its API exception, else its network
            // exception, so either failure reaches the error callback. The call runs on the io
            // scheduler and its results arrive on the main thread.
            UserController.instance.addExistingPatient(CTUser.getInstance().userId, binding.therapistUserId.text.toString().trim(),
                binding.therapistPassword.text.toString(), binding.therapistClientName.text.toString().trim())
                .map { it.response ?: throw it.apiException ?: it.netException!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dialog.dismiss()
                    Toast.makeText(this, it.success, Toast.LENGTH_LONG).show()
                    refreshClients()
                }, {
                    // Whatever the cause, the message appears on the user id field; errorText
                    // takes the server's error text out of an API failure.
                    binding.therapistUserId.error = errorText(it)
                    binding.doneButton.isEnabled = true
                })
        }
        dialog.show()
    }

    override fun removeAClient() {
        // With no current patient, only the no-client toast is shown.
        CTUser.getInstance().currentPatient?.let { DialogDeletePatientFragment.newInstance(it).show(supportFragmentManager, "javaClass") } ?: noClient()
    }

    override fun removeAClient(selectedUser: User) {
        // hasDoneHomework is compared with true, so a null counts as no homework and the client
        // goes straight to the removal screen.
        if (selectedUser.hasDoneHomework() == true) CanDoHomeworkActivity.newInstance(this, selectedUser, 9033)
        else RemovePatientActivity.startForResult(this, 9032, selectedUser.id(), name(selectedUser))
    }

    override fun startClientWithHomework() {
        // The transfer screen gets the current patient's id and answers under REQUEST_TRANSFER.
        CTUser.getInstance().currentPatient?.let { TransferActivity.startForResult(this, REQUEST_TRANSFER, it.id()) } ?: noClient()
    }

    override fun doTherapyNow(selectedUser: User, showLocaleIcons: Boolean) {
        // This stored choice is what removeAClient() and startClientWithHomework() read later.
        CTUser.getInstance().currentPatient = selectedUser
        findViewById<TextView>(R.id.clientName).text = name(selectedUser)
        // Replacing drops the previous client's settings fragment before the new one is shown.
        supportFragmentManager.beginTransaction().replace(R.id.clientSettingsContainer, ClinicianClientSettingsFragment.newInstance()).commit()
        drawer.closeDrawer(GravityCompat.START)
    }

    override fun listLoadingComplete(users: List<User>, showLocaleIcons: Boolean) {
        // With no client chosen there is nothing to check.
        val current = CTUser.getInstance().currentPatient ?: return
        // Matched by id, so a client whose other data changed stays selected. For example, a
        // current id of 12 against list ids 3 and 7 clears the choice, the name and the settings
        // fragment.
        if (users.none { it.id() == current.id() }) {
            CTUser.getInstance().clearCurrentPatient()
            findViewById<TextView>(R.id.clientName).text = null
            supportFragmentManager.findFragmentById(R.id.clientSettingsContainer)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        }
    }

    override fun listLoadingError(throwable: Throwable) {
        Toast.makeText(this, errorText(throwable), Toast.LENGTH_LONG).show()
    }

    override fun patientSelectionCloseClicked() = drawer.closeDrawer(GravityCompat.START)

    override fun onLoadingStatusChanged(isLoading: Boolean) {
        findViewById<View>(R.id.loadingView).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun postDelete(message: String) {
        DialogPatientDeleteSuccessFragment.newInstance(message).show(supportFragmentManager, "javaClass")
    }

    override fun postCancel() {}

    override fun postOk() = refreshClients()

    /**
     * The shared presenter delivers the new list to whichever view it currently holds; the tablet
     * flag comes from resources.
     */
    private fun refreshClients() = PatientSelectionPresenter.getInstance().fetchLeftPanelItems(resources.getBoolean(R.bool.show_tablet_ui))

    private fun noClient() = Toast.makeText(this, R.string.no_client_selected, Toast.LENGTH_LONG).show()

    /**
     * An empty or null nickname falls back to the username, so nickname "" with username "jdoe"
     * gives "jdoe".
     */
    private fun name(user: User): String = if (user.nickname().isNullOrEmpty()) user.username() else user.nickname()

    companion object {
        private const val REQUEST_NEW_PATIENT = 9031
        private const val REQUEST_TRANSFER = 9035

        fun getIntent(context: Context): Intent = Intent(context, AdvancedModeActivity::class.java)
    }
}
