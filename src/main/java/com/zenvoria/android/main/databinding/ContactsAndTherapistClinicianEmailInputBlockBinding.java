/*
 * Binds the clinician email input block: a LinearLayout root holding a text input layout, its edit
 * field and a separate error text view. Each inflate overload inflates the layout without
 * attaching, optionally adds the root to the parent and returns bind(root). bind resolves the
 * three children in a fixed order. It constructs the binding only if all three are found and
 * otherwise throws with the first id that failed. Callers read the entered email through the edit
 * field and show messages through the error view or the layout.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ContactsAndTherapistClinicianEmailInputBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clinicianEmailError;

  @NonNull
  public final TextInputEditText signupAdditionalInfoClinicianEmailEdit;

  @NonNull
  public final CtTextInputLayout signupAdditionalInfoClinicianEmailLayout;

  private ContactsAndTherapistClinicianEmailInputBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clinicianEmailError,
      @NonNull TextInputEditText signupAdditionalInfoClinicianEmailEdit,
      @NonNull CtTextInputLayout signupAdditionalInfoClinicianEmailLayout) {
    this.rootView = rootView;
    this.clinicianEmailError = clinicianEmailError;
    this.signupAdditionalInfoClinicianEmailEdit = signupAdditionalInfoClinicianEmailEdit;
    this.signupAdditionalInfoClinicianEmailLayout = signupAdditionalInfoClinicianEmailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsAndTherapistClinicianEmailInputBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsAndTherapistClinicianEmailInputBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns this layout's root rather than the
    // parent, and bind sees the LinearLayout. With attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.contacts_and_therapist_clinician_email_input_block,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsAndTherapistClinicianEmailInputBlockBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // The error view is checked first, then the edit field, then its layout; when several are
      // missing, this order decides which name the exception carries.
      id = R.id.clinicianEmailError;
      TextView clinicianEmailError = ViewBindings.findChildViewById(rootView, id);
      if (clinicianEmailError == null) {
        break missingId;
      }

      id = R.id.signup_additional_info_clinician_email_edit;
      TextInputEditText signupAdditionalInfoClinicianEmailEdit =
          ViewBindings.findChildViewById(rootView, id);
      if (signupAdditionalInfoClinicianEmailEdit == null) {
        break missingId;
      }

      id = R.id.signup_additional_info_clinician_email_layout;
      CtTextInputLayout signupAdditionalInfoClinicianEmailLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (signupAdditionalInfoClinicianEmailLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ContactsAndTherapistClinicianEmailInputBlockBinding((LinearLayout) rootView,
          clinicianEmailError, signupAdditionalInfoClinicianEmailEdit,
          signupAdditionalInfoClinicianEmailLayout);
    }
    // For example, if the error view and edit field exist but the layout does not, id equals
    // R.id.signup_additional_info_clinician_email_layout and its full resource name is appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
