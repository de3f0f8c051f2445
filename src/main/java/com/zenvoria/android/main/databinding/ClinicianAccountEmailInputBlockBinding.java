/*
 * Wraps clinician_account_email_input_block, a LinearLayout that groups an email text field inside
 * a CtTextInputLayout together with a ProgressBar and an ImageView icon. inflate builds the tree
 * and delegates to bind, which resolves the four children by id in order. bind fails fast with a
 * NullPointerException naming the first id not found. Once bound, the fields are final, so the
 * binding keeps pointing at the same views for its lifetime.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvoria.android.main.ui.CtTextInputLayout;

public final class ClinicianAccountEmailInputBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar emailProgress;

  @NonNull
  public final TextInputEditText signupAccountEmailEdit;

  @NonNull
  public final CtTextInputLayout signupAccountEmailLayout;

  @NonNull
  public final ImageView validEmailIcon;

  private ClinicianAccountEmailInputBlockBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar emailProgress, @NonNull TextInputEditText signupAccountEmailEdit, @NonNull CtTextInputLayout signupAccountEmailLayout, @NonNull ImageView validEmailIcon) {
    this.rootView = rootView;
    this.emailProgress = emailProgress;
    this.signupAccountEmailEdit = signupAccountEmailEdit;
    this.signupAccountEmailLayout = signupAccountEmailLayout;
    this.validEmailIcon = validEmailIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianAccountEmailInputBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianAccountEmailInputBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the root's layout parameters be resolved against it. Attaching
    // happens only through the explicit addView that follows.
    View root = inflater.inflate(R.layout.clinician_account_email_input_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianAccountEmailInputBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_progress;
      ProgressBar emailProgress = ViewBindings.findChildViewById(rootView, id);
      if (emailProgress == null) {
        break missingId;
      }

      id = R.id.signup_account_email_edit;
      TextInputEditText signupAccountEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountEmailEdit == null) {
        break missingId;
      }

      id = R.id.signup_account_email_layout;
      // The found view is assigned straight to CtTextInputLayout. A view with this id but of
      // another type therefore makes the assignment throw ClassCastException rather than break to
      // the missing-id path.
      CtTextInputLayout signupAccountEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountEmailLayout == null) {
        break missingId;
      }

      id = R.id.valid_email_icon;
      ImageView validEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (validEmailIcon == null) {
        break missingId;
      }

      return new ClinicianAccountEmailInputBlockBinding((LinearLayout) rootView, emailProgress, signupAccountEmailEdit, signupAccountEmailLayout, validEmailIcon);
    }
    // Reached only after a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
