/*
 * Binds the reset_password_content layout. Its LinearLayout root holds a title, a requirements
 * text, and three password fields (current, new, repeat), each with an input layout, an edit text
 * and an error label. It also holds a strength progress bar for the new password and back and next
 * buttons. inflate builds the tree and hands it to bind, which resolves every required child in a
 * fixed order. bind either returns a binding with all sixteen references filled or throws; the
 * binding only stores these references.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvoria.android.main.R;

public final class ResetPasswordContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root by cast instead of looking it up, so it
   * is never a separate child view.
   */
  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView passwordResetTitle;

  @NonNull
  public final TextView passwordRequirementsText;

  @NonNull
  public final TextInputLayout currentPasswordInputLayout;

  @NonNull
  public final TextInputEditText currentPasswordEdit;

  @NonNull
  public final TextView currentPasswordErrorLabel;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final TextInputEditText newPasswordEdit;

  @NonNull
  public final ProgressBar newPasswordStrength;

  @NonNull
  public final TextView newPasswordErrorLabel;

  @NonNull
  public final TextInputLayout repeatPasswordInputLayout;

  @NonNull
  public final TextInputEditText repeatPasswordEdit;

  @NonNull
  public final TextView repeatPasswordErrorLabel;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  private ResetPasswordContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentContainer, @NonNull TextView passwordResetTitle, @NonNull TextView passwordRequirementsText, @NonNull TextInputLayout currentPasswordInputLayout, @NonNull TextInputEditText currentPasswordEdit, @NonNull TextView currentPasswordErrorLabel, @NonNull TextInputLayout newPasswordInputLayout, @NonNull TextInputEditText newPasswordEdit, @NonNull ProgressBar newPasswordStrength, @NonNull TextView newPasswordErrorLabel, @NonNull TextInputLayout repeatPasswordInputLayout, @NonNull TextInputEditText repeatPasswordEdit, @NonNull TextView repeatPasswordErrorLabel, @NonNull Button backButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.passwordResetTitle = passwordResetTitle;
    this.passwordRequirementsText = passwordRequirementsText;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.currentPasswordEdit = currentPasswordEdit;
    this.currentPasswordErrorLabel = currentPasswordErrorLabel;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.newPasswordEdit = newPasswordEdit;
    this.newPasswordStrength = newPasswordStrength;
    this.newPasswordErrorLabel = newPasswordErrorLabel;
    this.repeatPasswordInputLayout = repeatPasswordInputLayout;
    this.repeatPasswordEdit = repeatPasswordEdit;
    this.repeatPasswordErrorLabel = repeatPasswordErrorLabel;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the view is added to it only through
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reset_password_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast because findChildViewById searches only the root's
      // descendants. A root that is not a LinearLayout fails here with ClassCastException, before
      // any child lookup.
      LinearLayout parentContainer = (LinearLayout) rootView;

      // Lookups run in field order. If both the title and a button were missing,
      // passwordResetTitle would be reported, because the first failed check breaks out.
      id = R.id.passwordResetTitle;
      TextView passwordResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetTitle == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsText;
      TextView passwordRequirementsText = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirementsText == null) {
        break missingId;
      }

      id = R.id.currentPasswordInputLayout;
      TextInputLayout currentPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputLayout == null) {
        break missingId;
      }

      // The edit text is searched from the root, not from its input layout, so it only has to lie
      // somewhere beneath the root.
      id = R.id.currentPasswordEdit;
      TextInputEditText currentPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.currentPasswordErrorLabel;
      TextView currentPasswordErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordErrorLabel == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordEdit;
      TextInputEditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      // The strength bar is required like every other child; a layout without it cannot be bound
      // even though it carries no input.
      id = R.id.newPasswordStrength;
      ProgressBar newPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordStrength == null) {
        break missingId;
      }

      id = R.id.newPasswordErrorLabel;
      TextView newPasswordErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordErrorLabel == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInputLayout;
      TextInputLayout repeatPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEdit;
      TextInputEditText repeatPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEdit == null) {
        break missingId;
      }

      id = R.id.repeatPasswordErrorLabel;
      TextView repeatPasswordErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordErrorLabel == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside parentContainer, so both fields point at
      // the same LinearLayout.
      return new ResetPasswordContentBinding((LinearLayout) rootView, parentContainer, passwordResetTitle, passwordRequirementsText, currentPasswordInputLayout, currentPasswordEdit, currentPasswordErrorLabel, newPasswordInputLayout, newPasswordEdit, newPasswordStrength, newPasswordErrorLabel, repeatPasswordInputLayout, repeatPasswordEdit, repeatPasswordErrorLabel, backButton, nextButton);
    }
    // Reached only after a break. For example, a layout that has every view except nextButton
    // passes fifteen checks, breaks at the last one, and the message names nextButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
