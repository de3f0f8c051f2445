/*
 * Binds the signup_leadsource_body layout, whose root is a LinearLayout, to its phone and details
 * inputs with their layouts, an error text, a spinner and an optional next button. inflate creates
 * the tree and calls bind. bind requires every child except the next button and throws with the
 * first missing view's name. Callers must null-check only signupLeadsourceNext.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtButton;
import com.zenvoria.android.main.ui.CtTextInputLayout;
import com.zenvoria.android.main.ui.CtTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class SignupLeadsourceBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText signupAdditionalInfoPhoneEdit;

  @NonNull
  public final CtTextInputLayout signupAdditionalInfoPhoneLayout;

  @NonNull
  public final TextInputEditText signupLeadsourceDetailsEdit;

  @NonNull
  public final CtTextInputLayout signupLeadsourceDetailsLayout;

  @NonNull
  public final CtTextView signupLeadsourceError;

  /**
   * The only optional view; it is null when the layout has no child with this ID.
   */
  @Nullable
  public final CtButton signupLeadsourceNext;

  @NonNull
  public final Spinner signupLeadsourceSpinner;

  /**
   * Private, so only bind creates instances, once each required lookup has returned a view.
   */
  private SignupLeadsourceBodyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText signupAdditionalInfoPhoneEdit,
      @NonNull CtTextInputLayout signupAdditionalInfoPhoneLayout,
      @NonNull TextInputEditText signupLeadsourceDetailsEdit,
      @NonNull CtTextInputLayout signupLeadsourceDetailsLayout,
      @NonNull CtTextView signupLeadsourceError, @Nullable CtButton signupLeadsourceNext,
      @NonNull Spinner signupLeadsourceSpinner) {
    this.rootView = rootView;
    this.signupAdditionalInfoPhoneEdit = signupAdditionalInfoPhoneEdit;
    this.signupAdditionalInfoPhoneLayout = signupAdditionalInfoPhoneLayout;
    this.signupLeadsourceDetailsEdit = signupLeadsourceDetailsEdit;
    this.signupLeadsourceDetailsLayout = signupLeadsourceDetailsLayout;
    this.signupLeadsourceError = signupLeadsourceError;
    this.signupLeadsourceNext = signupLeadsourceNext;
    this.signupLeadsourceSpinner = signupLeadsourceSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupLeadsourceBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupLeadsourceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned and can be cast by bind.
    View root = inflater.inflate(R.layout.signup_leadsource_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupLeadsourceBodyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID in id.
    int id;
    missingId: {
      @Nullable
      TextInputEditText signupAdditionalInfoPhoneEdit;
      signupAdditionalInfoPhoneEdit = ViewBindings.findChildViewById(rootView, id = R.id.signup_additional_info_phone_edit);
      if (signupAdditionalInfoPhoneEdit == null) {
        break missingId;
      }

      @Nullable
      CtTextInputLayout signupAdditionalInfoPhoneLayout;
      signupAdditionalInfoPhoneLayout = ViewBindings.findChildViewById(rootView, id = R.id.signup_additional_info_phone_layout);
      if (signupAdditionalInfoPhoneLayout == null) {
        break missingId;
      }

      @Nullable
      TextInputEditText signupLeadsourceDetailsEdit;
      signupLeadsourceDetailsEdit = ViewBindings.findChildViewById(rootView, id = R.id.signup_leadsource_details_edit);
      if (signupLeadsourceDetailsEdit == null) {
        break missingId;
      }

      @Nullable
      CtTextInputLayout signupLeadsourceDetailsLayout;
      signupLeadsourceDetailsLayout = ViewBindings.findChildViewById(rootView, id = R.id.signup_leadsource_details_layout);
      if (signupLeadsourceDetailsLayout == null) {
        break missingId;
      }

      @Nullable
      CtTextView signupLeadsourceError;
      // Lookups run in the order shown, so when several views are missing, the first one checked
      // is the one reported.
      signupLeadsourceError = ViewBindings.findChildViewById(rootView, id = R.id.signup_leadsource_error);
      if (signupLeadsourceError == null) {
        break missingId;
      }

      @Nullable
      CtButton signupLeadsourceNext;
      // id is not assigned here, so a missing button neither stops binding nor changes which ID a
      // later failure reports.
      signupLeadsourceNext = ViewBindings.findChildViewById(rootView, R.id.signup_leadsource_next);

      @Nullable
      Spinner signupLeadsourceSpinner;
      // Assigns id afresh, so a missing spinner is reported by its own ID, not by an earlier one.
      signupLeadsourceSpinner = ViewBindings.findChildViewById(rootView, id = R.id.signup_leadsource_spinner);
      if (signupLeadsourceSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new SignupLeadsourceBodyBinding((LinearLayout) rootView, signupAdditionalInfoPhoneEdit,
          signupAdditionalInfoPhoneLayout, signupLeadsourceDetailsEdit,
          signupLeadsourceDetailsLayout, signupLeadsourceError, signupLeadsourceNext,
          signupLeadsourceSpinner);
    }
    // The message names the required view that failed, resolved through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
