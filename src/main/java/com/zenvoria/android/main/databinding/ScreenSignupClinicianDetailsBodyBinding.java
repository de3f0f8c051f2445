/*
 * Binds the clinician details form body: a title, a role spinner, and first name, last name and
 * phone fields. Each field comes as an edit text plus its wrapping input layout, alongside
 * optional labels and a guideline. inflate creates the layout, and bind resolves every view by id.
 * If any of the eight required views is absent, binding stops with an exception naming the first
 * missing id, while the four labels and the guideline are simply stored as null when absent. The
 * root is kept as a plain View, so any root type is accepted and no cast can fail.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtTextInputLayout;
import com.zenvoria.android.main.ui.CtTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class ScreenSignupClinicianDetailsBodyBinding implements ViewBinding {
  /**
   * Kept as a plain View, so getRoot offers no layout-specific type and callers must cast it
   * themselves.
   */
  @NonNull
  private final View rootView;

  /**
   * Nullable, unlike the input fields, so callers must check this and the other labels for null
   * before use.
   */
  @Nullable
  public final TextView firstNameLabel;

  @Nullable
  public final TextView lastNameLabel;

  @Nullable
  public final TextView phoneNumberLabel;

  @Nullable
  public final TextView roleLabel;

  /**
   * Paired with signupAdditionalInfoPhoneLayout; bind succeeds only when both exist.
   */
  @NonNull
  public final TextInputEditText signupAdditionalInfoPhoneEdit;

  @NonNull
  public final CtTextInputLayout signupAdditionalInfoPhoneLayout;

  @NonNull
  public final Spinner signupClinicianDetailsRoleSpinner;

  @NonNull
  public final CtTextView signupClinicianDetailsTitle;

  @NonNull
  public final TextInputEditText signupDemographicsFirstNameEdit;

  @NonNull
  public final CtTextInputLayout signupDemographicsFirstNameLayout;

  @NonNull
  public final TextInputEditText signupDemographicsLastNameEdit;

  @NonNull
  public final CtTextInputLayout signupDemographicsLastNameLayout;

  /**
   * Null when the layout has no vertical_guideline; bind never fails over it.
   */
  @Nullable
  public final Guideline verticalGuideline;

  private ScreenSignupClinicianDetailsBodyBinding(@NonNull View rootView,
      @Nullable TextView firstNameLabel, @Nullable TextView lastNameLabel,
      @Nullable TextView phoneNumberLabel, @Nullable TextView roleLabel,
      @NonNull TextInputEditText signupAdditionalInfoPhoneEdit,
      @NonNull CtTextInputLayout signupAdditionalInfoPhoneLayout,
      @NonNull Spinner signupClinicianDetailsRoleSpinner,
      @NonNull CtTextView signupClinicianDetailsTitle,
      @NonNull TextInputEditText signupDemographicsFirstNameEdit,
      @NonNull CtTextInputLayout signupDemographicsFirstNameLayout,
      @NonNull TextInputEditText signupDemographicsLastNameEdit,
      @NonNull CtTextInputLayout signupDemographicsLastNameLayout,
      @Nullable Guideline verticalGuideline) {
    this.rootView = rootView;
    this.firstNameLabel = firstNameLabel;
    this.lastNameLabel = lastNameLabel;
    this.phoneNumberLabel = phoneNumberLabel;
    this.roleLabel = roleLabel;
    this.signupAdditionalInfoPhoneEdit = signupAdditionalInfoPhoneEdit;
    this.signupAdditionalInfoPhoneLayout = signupAdditionalInfoPhoneLayout;
    this.signupClinicianDetailsRoleSpinner = signupClinicianDetailsRoleSpinner;
    this.signupClinicianDetailsTitle = signupClinicianDetailsTitle;
    this.signupDemographicsFirstNameEdit = signupDemographicsFirstNameEdit;
    this.signupDemographicsFirstNameLayout = signupDemographicsFirstNameLayout;
    this.signupDemographicsLastNameEdit = signupDemographicsLastNameEdit;
    this.signupDemographicsLastNameLayout = signupDemographicsLastNameLayout;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignupClinicianDetailsBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignupClinicianDetailsBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached through addView only when asked, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_signup_clinician_details_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignupClinicianDetailsBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labels and the guideline are optional and may be null.
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, R.id.first_name_label);

      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, R.id.last_name_label);

      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, R.id.phone_number_label);

      TextView roleLabel = ViewBindings.findChildViewById(rootView, R.id.role_label);

      // From here on, each required view sets id before its lookup, while the optional lookups
      // above pass their ids directly; so when the throw is reached, id always names a required
      // view, never a label.
      id = R.id.signup_additional_info_phone_edit;
      TextInputEditText signupAdditionalInfoPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupAdditionalInfoPhoneEdit == null) {
        break missingId;
      }

      id = R.id.signup_additional_info_phone_layout;
      CtTextInputLayout signupAdditionalInfoPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupAdditionalInfoPhoneLayout == null) {
        break missingId;
      }

      // The checks run in order and stop at the first failure, so a layout missing both this
      // spinner and the title reports only signup_clinician_details_role_spinner.
      id = R.id.signup_clinician_details_role_spinner;
      Spinner signupClinicianDetailsRoleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianDetailsRoleSpinner == null) {
        break missingId;
      }

      id = R.id.signup_clinician_details_title;
      CtTextView signupClinicianDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicianDetailsTitle == null) {
        break missingId;
      }

      id = R.id.signup_demographics_first_name_edit;
      TextInputEditText signupDemographicsFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupDemographicsFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.signup_demographics_first_name_layout;
      CtTextInputLayout signupDemographicsFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupDemographicsFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.signup_demographics_last_name_edit;
      TextInputEditText signupDemographicsLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupDemographicsLastNameEdit == null) {
        break missingId;
      }

      id = R.id.signup_demographics_last_name_layout;
      CtTextInputLayout signupDemographicsLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupDemographicsLastNameLayout == null) {
        break missingId;
      }

      // Looked up last and never checked; when it is missing, the binding is built with a null
      // verticalGuideline.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, R.id.vertical_guideline);

      // rootView is passed uncast, so unlike the other bindings in this package, this step cannot
      // throw ClassCastException whatever the root's type.
      return new ScreenSignupClinicianDetailsBodyBinding(rootView, firstNameLabel, lastNameLabel,
          phoneNumberLabel, roleLabel, signupAdditionalInfoPhoneEdit,
          signupAdditionalInfoPhoneLayout, signupClinicianDetailsRoleSpinner,
          signupClinicianDetailsTitle, signupDemographicsFirstNameEdit,
          signupDemographicsFirstNameLayout, signupDemographicsLastNameEdit,
          signupDemographicsLastNameLayout, verticalGuideline);
    }
    // Reached only through a break, at which point id holds a required view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
