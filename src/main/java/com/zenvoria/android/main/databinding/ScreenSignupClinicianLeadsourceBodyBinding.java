/*
 * Binds the clinician lead-source form body: a LinearLayout root holding address, facility and zip
 * code inputs, each as an edit text plus its wrapping input layout, together with a private
 * practice checkbox and a setting spinner. inflate creates the layout and hands its root to bind,
 * which resolves all eight children by id in a fixed order and only then casts the root. Every
 * child is required: the first one absent stops binding with an exception naming its id, so a
 * successful binding has no null fields.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ScreenSignupClinicianLeadsourceBodyBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout; bind casts the root to that type, so the layout root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each edit-text field here is paired with the matching input-layout field, and bind requires
   * both halves of every pair.
   */
  @NonNull
  public final TextInputEditText signupClinicianLeadsourceAddressEdit;

  @NonNull
  public final CtTextInputLayout signupClinicianLeadsourceAddressLayout;

  @NonNull
  public final TextInputEditText signupClinicianLeadsourceFacilityEdit;

  @NonNull
  public final CtTextInputLayout signupClinicianLeadsourceFacilityLayout;

  @NonNull
  public final CheckBox signupClinicianLeadsourcePrivatePracticeCheckbox;

  @NonNull
  public final Spinner signupClinicianLeadsourceSettingSpinner;

  @NonNull
  public final TextInputEditText signupClinicianLeadsourceZipCodeEdit;

  @NonNull
  public final CtTextInputLayout signupClinicianLeadsourceZipCodeLayout;

  /**
   * Because the constructor is private, instances come only from bind, either directly or through
   * inflate.
   */
  private ScreenSignupClinicianLeadsourceBodyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText signupClinicianLeadsourceAddressEdit,
      @NonNull CtTextInputLayout signupClinicianLeadsourceAddressLayout,
      @NonNull TextInputEditText signupClinicianLeadsourceFacilityEdit,
      @NonNull CtTextInputLayout signupClinicianLeadsourceFacilityLayout,
      @NonNull CheckBox signupClinicianLeadsourcePrivatePracticeCheckbox,
      @NonNull Spinner signupClinicianLeadsourceSettingSpinner,
      @NonNull TextInputEditText signupClinicianLeadsourceZipCodeEdit,
      @NonNull CtTextInputLayout signupClinicianLeadsourceZipCodeLayout) {
    this.rootView = rootView;
    this.signupClinicianLeadsourceAddressEdit = signupClinicianLeadsourceAddressEdit;
    this.signupClinicianLeadsourceAddressLayout = signupClinicianLeadsourceAddressLayout;
    this.signupClinicianLeadsourceFacilityEdit = signupClinicianLeadsourceFacilityEdit;
    this.signupClinicianLeadsourceFacilityLayout = signupClinicianLeadsourceFacilityLayout;
    this.signupClinicianLeadsourcePrivatePracticeCheckbox = signupClinicianLeadsourcePrivatePracticeCheckbox;
    this.signupClinicianLeadsourceSettingSpinner = signupClinicianLeadsourceSettingSpinner;
    this.signupClinicianLeadsourceZipCodeEdit = signupClinicianLeadsourceZipCodeEdit;
    this.signupClinicianLeadsourceZipCodeLayout = signupClinicianLeadsourceZipCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignupClinicianLeadsourceBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignupClinicianLeadsourceBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added with addView afterwards, so bind always
    // gets the inflated root itself, and a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.screen_signup_clinician_leadsource_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignupClinicianLeadsourceBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed; with
      // address_edit present but address_layout missing, the message reports
      // signup_clinician_leadsource_address_layout.
      id = R.id.signup_clinician_leadsource_address_edit;
      TextInputEditText signupClinicianLeadsourceAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianLeadsourceAddressEdit == null) {
        break missingId;
      }

      id = R.id.signup_clinician_leadsource_address_layout;
      CtTextInputLayout signupClinicianLeadsourceAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianLeadsourceAddressLayout == null) {
        break missingId;
      }

      id = R.id.signup_clinician_leadsource_facility_edit;
      TextInputEditText signupClinicianLeadsourceFacilityEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianLeadsourceFacilityEdit == null) {
        break missingId;
      }

      id = R.id.signup_clinician_leadsource_facility_layout;
      CtTextInputLayout signupClinicianLeadsourceFacilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianLeadsourceFacilityLayout == null) {
        break missingId;
      }

      // A missing checkbox is reported only if all four address and facility views were found,
      // since earlier failures break out first.
      id = R.id.signup_clinician_leadsource_private_practice_checkbox;
      CheckBox signupClinicianLeadsourcePrivatePracticeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianLeadsourcePrivatePracticeCheckbox == null) {
        break missingId;
      }

      id = R.id.signup_clinician_leadsource_setting_spinner;
      Spinner signupClinicianLeadsourceSettingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianLeadsourceSettingSpinner == null) {
        break missingId;
      }

      id = R.id.signup_clinician_leadsource_zip_code_edit;
      TextInputEditText signupClinicianLeadsourceZipCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianLeadsourceZipCodeEdit == null) {
        break missingId;
      }

      id = R.id.signup_clinician_leadsource_zip_code_layout;
      CtTextInputLayout signupClinicianLeadsourceZipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianLeadsourceZipCodeLayout == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a non-LinearLayout root
      // with every child present fails here with ClassCastException instead of the missing-view
      // error.
      return new ScreenSignupClinicianLeadsourceBodyBinding((LinearLayout) rootView,
          signupClinicianLeadsourceAddressEdit, signupClinicianLeadsourceAddressLayout,
          signupClinicianLeadsourceFacilityEdit, signupClinicianLeadsourceFacilityLayout,
          signupClinicianLeadsourcePrivatePracticeCheckbox, signupClinicianLeadsourceSettingSpinner,
          signupClinicianLeadsourceZipCodeEdit, signupClinicianLeadsourceZipCodeLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
