/*
 * Wraps the forgot-password titles and email input layout, exposing its root LinearLayout, a
 * Material TextInputEditText for the email and the TextInputLayout around it. It is bound either
 * by ForgotBodyBinding on the included block's view or through its own inflate overloads. Both
 * paths end in bind, which requires the edit field and then the layout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvoria.android.main.R;

public final class ForgotPasswordTitlesAndInputFieldBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable field that holds the entered text; forgotEmailLayout is the Material container
   * around it that can show a hint or an error for this field.
   */
  @NonNull
  public final TextInputEditText forgotEmailEdit;

  @NonNull
  public final TextInputLayout forgotEmailLayout;

  private ForgotPasswordTitlesAndInputFieldBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText forgotEmailEdit,
      @NonNull TextInputLayout forgotEmailLayout) {
    this.rootView = rootView;
    this.forgotEmailEdit = forgotEmailEdit;
    this.forgotEmailLayout = forgotEmailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordTitlesAndInputFieldBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordTitlesAndInputFieldBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgot_password_titles_and_input_field_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordTitlesAndInputFieldBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forgot_email_edit;
      // The generic findChildViewById takes its type from the assignment, so a view with this id
      // of another class fails with ClassCastException.
      TextInputEditText forgotEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmailEdit == null) {
        break missingId;
      }

      id = R.id.forgot_email_layout;
      TextInputLayout forgotEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmailLayout == null) {
        break missingId;
      }

      return new ForgotPasswordTitlesAndInputFieldBlockBinding((LinearLayout) rootView, forgotEmailEdit, forgotEmailLayout);
    }
    // Reached when either field is missing; with the edit field absent, id is
    // R.id.forgot_email_edit and the layout lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
