/*
 * Wraps clinician_account_password_input_block, a LinearLayout with a TextInputEditText for the
 * password and the CtTextInputLayout that frames it. inflate creates the tree and passes it to
 * bind. bind finds the edit field and then the layout, and throws a NullPointerException naming
 * the first missing id instead of returning a partial binding. getRoot gives back the
 * LinearLayout, which a caller attaches itself when it did not ask inflate to attach it.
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
import com.google.android.material.textfield.TextInputEditText;
import com.zenvoria.android.main.ui.CtTextInputLayout;

public final class ClinicianAccountPasswordInputBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText signupAccountPasswordEdit;

  @NonNull
  public final CtTextInputLayout signupAccountPasswordLayout;

  private ClinicianAccountPasswordInputBlockBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText signupAccountPasswordEdit,
      @NonNull CtTextInputLayout signupAccountPasswordLayout) {
    this.rootView = rootView;
    this.signupAccountPasswordEdit = signupAccountPasswordEdit;
    this.signupAccountPasswordLayout = signupAccountPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianAccountPasswordInputBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianAccountPasswordInputBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clinician_account_password_input_block, parent, false);
    // parent is dereferenced only here, so a null parent is acceptable only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianAccountPasswordInputBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the view just searched for.
      id = R.id.signup_account_password_edit;
      TextInputEditText signupAccountPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountPasswordEdit == null) {
        break missingId;
      }

      id = R.id.signup_account_password_layout;
      // The result is assigned as CtTextInputLayout, so a view of another class under this id
      // fails with ClassCastException, not the missing-view error.
      CtTextInputLayout signupAccountPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountPasswordLayout == null) {
        break missingId;
      }

      return new ClinicianAccountPasswordInputBlockBinding((LinearLayout) rootView, signupAccountPasswordEdit, signupAccountPasswordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
