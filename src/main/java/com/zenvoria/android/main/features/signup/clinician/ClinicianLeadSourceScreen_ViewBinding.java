/*
 * Wires ClinicianLeadSourceScreen's views and clicks from its layout. It fills the screen's Next
 * button, settings spinner, private-practice checkbox and the facility, address and zip code
 * fields, and routes two clicks to next and backClick. unbind reverses all of it and may run only
 * once per binding; afterwards the screen's fields are null, so code running after unbind must not
 * read them.
 */
package com.zenvoria.android.main.features.signup.clinician;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;

public final class ClinicianLeadSourceScreen_ViewBinding extends SignupScreen_ViewBinding {
  private ClinicianLeadSourceScreen target;

  private View view7f0a0467;
  private View view7f0a0516;

  public ClinicianLeadSourceScreen_ViewBinding(ClinicianLeadSourceScreen target) {
    this(target, target);
  }

  public ClinicianLeadSourceScreen_ViewBinding(final ClinicianLeadSourceScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup gives the Next button both its field on the screen and its click handler.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'next'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view7f0a0467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // findRequiredViewAsType fails with an exception when the view is missing or is of another
    // class.
    target.settingsSpinner = Utils.findRequiredViewAsType(source, R.id.signup_clinician_leadsource_setting_spinner, "field 'settingsSpinner'", Spinner.class);
    target.privatePracticeCheckBox = Utils.findRequiredViewAsType(source, R.id.signup_clinician_leadsource_private_practice_checkbox, "field 'privatePracticeCheckBox'", CheckBox.class);
    target.facilityEdit = Utils.findRequiredViewAsType(source, R.id.signup_clinician_leadsource_facility_edit, "field 'facilityEdit'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.signup_clinician_leadsource_address_edit, "field 'addressEdit'", EditText.class);
    target.zipCodeEdit = Utils.findRequiredViewAsType(source, R.id.signup_clinician_leadsource_zip_code_edit, "field 'zipCodeEdit'", EditText.class);
    // The view variable is reused here; the toggle button gets only a click handler and no field
    // on the screen.
    view = Utils.findRequiredView(source, R.id.signup_toggle_button, "method 'backClick'");
    view7f0a0516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClinicianLeadSourceScreen target = this.target;
    // Guards against a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.settingsSpinner = null;
    target.privatePracticeCheckBox = null;
    target.facilityEdit = null;
    target.addressEdit = null;
    target.zipCodeEdit = null;

    // Removing the listeners means the views no longer hold the screen through the anonymous
    // handlers.
    view7f0a0467.setOnClickListener(null);
    view7f0a0467 = null;
    view7f0a0516.setOnClickListener(null);
    view7f0a0516 = null;

    super.unbind();
  }
}
