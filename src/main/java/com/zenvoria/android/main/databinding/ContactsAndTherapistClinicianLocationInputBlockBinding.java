/*
 * Binds the clinician location input block: a text input layout, its edit field and an error text
 * view inside a LinearLayout root. The inflate overloads share one path. Views are inflated
 * without being attached, attached by hand if requested, and then passed to bind. bind fills the
 * three fields in a fixed order and stops at the first child it cannot find, reporting that
 * child's resource name in a NullPointerException. A returned binding therefore holds non-null
 * references for all of its fields.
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

public final class ContactsAndTherapistClinicianLocationInputBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clinicianLocationError;

  @NonNull
  public final TextInputEditText signupAdditionalInfoClinicianLocationEdit;

  @NonNull
  public final CtTextInputLayout signupAdditionalInfoClinicianLocationLayout;

  private ContactsAndTherapistClinicianLocationInputBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clinicianLocationError,
      @NonNull TextInputEditText signupAdditionalInfoClinicianLocationEdit,
      @NonNull CtTextInputLayout signupAdditionalInfoClinicianLocationLayout) {
    this.rootView = rootView;
    this.clinicianLocationError = clinicianLocationError;
    this.signupAdditionalInfoClinicianLocationEdit = signupAdditionalInfoClinicianLocationEdit;
    this.signupAdditionalInfoClinicianLocationLayout = signupAdditionalInfoClinicianLocationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsAndTherapistClinicianLocationInputBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsAndTherapistClinicianLocationInputBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false makes the inflater return the layout's own root, which bind relies on for its
    // LinearLayout cast. Any attaching is done by addView, which fails if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.contacts_and_therapist_clinician_location_input_block,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsAndTherapistClinicianLocationInputBlockBinding bind(
      @NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // Lookup order is the error view, then the edit field, then the layout; the first null among
      // them ends the block.
      id = R.id.clinicianLocationError;
      TextView clinicianLocationError = ViewBindings.findChildViewById(rootView, id);
      if (clinicianLocationError == null) {
        break missingId;
      }

      id = R.id.signup_additional_info_clinician_location_edit;
      TextInputEditText signupAdditionalInfoClinicianLocationEdit =
          ViewBindings.findChildViewById(rootView, id);
      if (signupAdditionalInfoClinicianLocationEdit == null) {
        break missingId;
      }

      id = R.id.signup_additional_info_clinician_location_layout;
      // The lookup assigns to the CtTextInputLayout type without a check, so a view with this id
      // but a different class would throw ClassCastException rather than take the missing-view
      // path.
      CtTextInputLayout signupAdditionalInfoClinicianLocationLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (signupAdditionalInfoClinicianLocationLayout == null) {
        break missingId;
      }

      return new ContactsAndTherapistClinicianLocationInputBlockBinding((LinearLayout) rootView,
          clinicianLocationError, signupAdditionalInfoClinicianLocationEdit,
          signupAdditionalInfoClinicianLocationLayout);
    }
    // id was last set just before the failing lookup, so getResourceName resolves exactly the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
