/*
 * Binds the phone input block: a LinearLayout root holding a text input layout and its edit field.
 * The inflate overloads inflate without attaching, optionally add the root to the given parent and
 * then call bind. bind requires both children by id. If either lookup returns null, it throws a
 * NullPointerException whose message is the full resource name of that id. Callers read the number
 * from the edit field and use the layout for hints and errors.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ContactsAndTherapistPhoneInputBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText signupAdditionalInfoPhoneEdit;

  @NonNull
  public final CtTextInputLayout signupAdditionalInfoPhoneLayout;

  private ContactsAndTherapistPhoneInputBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText signupAdditionalInfoPhoneEdit,
      @NonNull CtTextInputLayout signupAdditionalInfoPhoneLayout) {
    this.rootView = rootView;
    this.signupAdditionalInfoPhoneEdit = signupAdditionalInfoPhoneEdit;
    this.signupAdditionalInfoPhoneLayout = signupAdditionalInfoPhoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsAndTherapistPhoneInputBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsAndTherapistPhoneInputBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always gets the layout's root. Attaching is a
    // separate addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.contacts_and_therapist_phone_input_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsAndTherapistPhoneInputBlockBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // The edit field is resolved before its layout, so when both are missing the error names the
      // edit field.
      id = R.id.signup_additional_info_phone_edit;
      TextInputEditText signupAdditionalInfoPhoneEdit =
          ViewBindings.findChildViewById(rootView, id);
      if (signupAdditionalInfoPhoneEdit == null) {
        break missingId;
      }

      id = R.id.signup_additional_info_phone_layout;
      CtTextInputLayout signupAdditionalInfoPhoneLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (signupAdditionalInfoPhoneLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast then fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ContactsAndTherapistPhoneInputBlockBinding((LinearLayout) rootView,
          signupAdditionalInfoPhoneEdit, signupAdditionalInfoPhoneLayout);
    }
    // For example, a layout lacking only signup_additional_info_phone_layout arrives here with id
    // set to that entry, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
