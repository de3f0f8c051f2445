package com.zenvoria.android.main.features.signup.clinician

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.features.alert.AlertKey
import com.zenvoria.android.main.features.loading.LoadingKey
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.flow.DialogScreen
import com.jakewharton.rxbinding.widget.textChanges

import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.subscribeWith

class ClinicianLeadSourceScreen : SignupScreen<ClinicianLeadSourceKey> {
    private lateinit var clinicianAccount: ClinicianAccount

    @BindView(R.id.next_button) lateinit var nextButton: Button
    @BindView(R.id.signup_clinician_leadsource_setting_spinner) lateinit var settingsSpinner: Spinner
    @BindView(R.id.signup_clinician_leadsource_private_practice_checkbox) lateinit var privatePracticeCheckBox: CheckBox
    @BindView(R.id.signup_clinician_leadsource_facility_edit) lateinit var facilityEdit: EditText
    @BindView(R.id.signup_clinician_leadsource_address_edit) lateinit var addressEdit: EditText
    @BindView(R.id.signup_clinician_leadsource_zip_code_edit) lateinit var zipCodeEdit: EditText

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        Utils.logger(this).i("onFinishInflate")
        ButterKnife.bind(this)
        // Skipped in the layout editor, where there is no key to read.
        Utils.notInEditMode(this) {
            clinicianAccount = initialKey.page()
            facilityEdit.setText(clinicianAccount.facilityName, TextView.BufferType.EDITABLE)
            addressEdit.setText(clinicianAccount.mailingAddress ?: "", TextView.BufferType.EDITABLE)
            zipCodeEdit.setText(clinicianAccount.zipCode ?: "", TextView.BufferType.EDITABLE)
            // A null privatePractice shows as unchecked.
            privatePracticeCheckBox.isChecked = clinicianAccount.privatePractice == true
            nextButton.setText(R.string.action_done)
            setupSettingsSpinner()
            initTextWatchers()
        }
    }

    private fun setupSettingsSpinner() {
        // Position 0 is the empty placeholder; settings start at position 1
        val settings = listOf(Utils.getString(this, R.string.spinner_empty)) + ClinicianAccount.Settings
            .toDescriptions()
        val adapter = ArrayAdapter(context, R.layout.simple_spinner_dropdown_item, settings)
        settingsSpinner.adapter = adapter
        // Settings are stored by constant name, and ordinal + 1 skips the placeholder. valueOf
        // throws if the stored string matches no constant. This mapping and the one in
        // updateAccount assume toDescriptions lists settings in declaration order.
        when (clinicianAccount.setting.isNullOrEmpty()) {
            true -> settingsSpinner.setSelection(0)
            else -> settingsSpinner
                .setSelection(ClinicianAccount.Settings.valueOf(clinicianAccount.setting!!).ordinal + 1)
        }
        // The listener is attached 200 ms after the initial selection. Until then, spinner changes
        // do not update the Next button.
        settingsSpinner.postDelayed({ settingsSpinner
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    updateNextButtonState()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            } }, 200)
    }

    private fun initTextWatchers() {
        // textChanges emits the current text on subscribe, so the button state is computed once
        // right after inflation, not only after edits.
        subscriptions.add(addressEdit.textChanges().mergeWith(zipCodeEdit.textChanges()).subscribe({
            updateNextButtonState()
        }))
    }

    /**
     * Facility name and private practice are optional. Only address, zip code and a real setting
     * are required.
     */
    internal fun updateNextButtonState() {
        nextButton.isEnabled = addressEdit.text.isNotEmpty() &&
            zipCodeEdit.text.isNotEmpty() &&
            settingsSpinner.selectedItemPosition != 0
    }

    private fun updateAccount() {
        val position = settingsSpinner.selectedItemPosition
        // Spinner position p maps to Settings.values()[p - 1], so position 3 stores the third
        // constant. Position 0 is the placeholder and keeps the previously saved setting.
        clinicianAccount = clinicianAccount.copy(setting = if (position > 0) ClinicianAccount.Settings.values()[position - 1].toString() else clinicianAccount.setting,
            privatePractice = privatePracticeCheckBox.isChecked,
            facilityName = facilityEdit.text.toString(),
            mailingAddress = addressEdit.text.toString(),
            zipCode = zipCodeEdit.text.toString(),
            ipAddress = Utils.getLocalIpAddressV4())
        key().setPage(clinicianAccount)
    }

    /**
     * Saving before leaving keeps entered values in the key, so they are restored when the screen
     * is shown again.
     */
    override fun goBack(): Boolean {
        updateAccount()
        return super.goBack()
    }

    @OnClick(R.id.next_button) override fun next() {
        updateAccount()
        Utils.hideKeyboard(this)
        // Every error branch below calls flow.goBack() first to remove this loading dialog before
        // showing its alert or toast.
        flow.set(DialogScreen(Utils.topMain(flow.history), LoadingKey.create(null, null)))
        subscriptions.add(completeRegistration())
        subscriptions.add(controller.completeClinicianSignup(clinicianAccount,
            context)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith {
                onError { Utils.logger(this).e(it.toString()) }
                onNext {
                    when {
                        it.apiException != null -> {
                            flow.goBack()
                            // If appData is null, the loading dialog is removed but no alert is
                            // shown.
                            GlobalAppData.getInstance().appData?.apply {
                                flow.set(DialogScreen(Utils.topMain(flow.history), AlertKey.builder()
                                    .title(context.getString(R.string.signup_error_title))
                                    .message(context
                                        .getString(R.string.error_api, this.supportEmail))
                                    .cancelString(context.getString(R.string.action_dismiss))
                                    .cancelable(true)
                                    .build()))
                            }
                        }
                        it.netException != null -> {
                            flow.goBack()
                            flow.set(DialogScreen(Utils.topMain(flow.history), AlertKey.builder()
                                .title(context.getString(R.string.signup_error_title))
                                .message(context
                                    .getString(R.string.error_connection))
                                .cancelString(context.getString(R.string.action_dismiss))
                                .cancelable(true)
                                .build()))
                        }
                        // A response with no errors leaves the loading dialog in place here.
                        it.response != null -> {
                            if (!it.response.errors.isNullOrEmpty()) {
                                flow.goBack()
                                Toast.makeText(activity(this@ClinicianLeadSourceScreen), it.response.errors, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            })
    }

    @OnClick(R.id.signup_toggle_button) fun backClick() {
        goBack()
    }
}
