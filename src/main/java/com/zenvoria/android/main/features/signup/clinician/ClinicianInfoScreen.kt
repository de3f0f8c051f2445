/*
 * Binds the clinician details form to the key's ClinicianAccount page. On inflation it fills the
 * inputs from the page and keeps Next enabled only while all four are filled; next writes the
 * values back into a copy of the page before moving on. The role spinner opens with a placeholder
 * at position 0, which counts as no choice.
 */
package com.zenvoria.android.main.features.signup.clinician

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import com.jakewharton.rxbinding.widget.itemSelections
import com.jakewharton.rxbinding.widget.textChanges
import com.zenvoria.android.main.R
import com.zenvoria.android.main.databinding.CommonBackAndNextButtonsBinding
import com.zenvoria.android.main.databinding.ScreenSignupClinicianDetailsBodyBinding
import com.zenvoria.android.main.features.signup.SignupScreen
import rx.Observable

/** Clinician wizard's first page: name, phone and role, all required. */
class ClinicianInfoScreen(context: Context, attrs: AttributeSet) : SignupScreen<ClinicianInfoKey>(context, attrs) {
    private lateinit var body: ScreenSignupClinicianDetailsBodyBinding
    private lateinit var buttons: CommonBackAndNextButtonsBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        body = ScreenSignupClinicianDetailsBodyBinding.bind(findViewById(R.id.screen_signup_clinician_details_body))
        buttons = CommonBackAndNextButtonsBinding.bind(findViewById(R.id.signup_account_common_back_and_next_buttons))
        // Example: two roles give [placeholder, role1, role2], so a real role sits at position 1
        // or above.
        val roles = listOf(context.getString(R.string.spinner_empty)) + resources.getStringArray(R.array.clinician_roles)
        body.signupClinicianDetailsRoleSpinner.adapter = ArrayAdapter(context, R.layout.simple_spinner_dropdown_item, roles)
        buttons.backButton.setOnClickListener { goBack() }
        buttons.nextButton.setOnClickListener { next() }
        // In the layout editor there is no key to read, so setup stops after the static parts.
        if (isInEditMode) return
        if (!initialKey.hasPage()) initialKey.setPage(ClinicianAccount())
        val page = initialKey.page()
        body.signupDemographicsFirstNameEdit.setText(page.firstName ?: "")
        body.signupDemographicsLastNameEdit.setText(page.lastName ?: "")
        body.signupAdditionalInfoPhoneEdit.setText(page.phoneNumber ?: "")
        // A null or unknown role gives -1, which coerceAtLeast turns into 0, the placeholder.
        body.signupClinicianDetailsRoleSpinner.setSelection(roles.indexOf(page.role).coerceAtLeast(0))
        // combineLatest emits once each source has emitted, and these bindings emit their current
        // value on subscribe, so the button state is set at once; spaces alone keep it disabled.
        subscriptions.add(Observable.combineLatest(body.signupDemographicsFirstNameEdit.textChanges(), body.signupDemographicsLastNameEdit.textChanges(),
            body.signupAdditionalInfoPhoneEdit.textChanges(), body.signupClinicianDetailsRoleSpinner.itemSelections()) { first, last, phone, role ->
            first.isNotBlank() && last.isNotBlank() && phone.isNotBlank() && role > 0
        }.subscribe { buttons.nextButton.isEnabled = it })
    }

    fun next() {
        initialKey.setPage(initialKey.page().copy(firstName = body.signupDemographicsFirstNameEdit.text.toString().trim(),
            lastName = body.signupDemographicsLastNameEdit.text.toString().trim(),
            phoneNumber = body.signupAdditionalInfoPhoneEdit.text.toString().trim(),
            role = body.signupClinicianDetailsRoleSpinner.selectedItem.toString()))
        nextScreen()
    }
}
