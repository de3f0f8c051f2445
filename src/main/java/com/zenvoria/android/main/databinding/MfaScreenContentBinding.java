/*
 * Binds the MFA screen content layout to a Material text input, its input layout and a submit
 * button. inflate loads the layout and hands the root to bind. bind finds each view by ID, then
 * returns the binding or throws with the first missing ID's name. The layout's IDs use
 * underscores, while the fields use camelCase names.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvoria.android.main.R;

public final class MfaScreenContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the mfa_code_edit ID.
   */
  @NonNull
  public final TextInputEditText mfaCodeEdit;

  /**
   * Bound from the mfa_code_layout ID, as a field separate from the edit field.
   */
  @NonNull
  public final TextInputLayout mfaCodeLayout;

  @NonNull
  public final Button mfaSubmitButton;

  private MfaScreenContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText mfaCodeEdit,
      @NonNull TextInputLayout mfaCodeLayout,
      @NonNull Button mfaSubmitButton) {
    this.rootView = rootView;
    this.mfaCodeEdit = mfaCodeEdit;
    this.mfaCodeLayout = mfaCodeLayout;
    this.mfaSubmitButton = mfaSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfaScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfaScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.mfa_screen_content, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfaScreenContentBinding bind(@NonNull View rootView) {
    // Holds the ID of each lookup in turn for the error message.
    int id;
    missingId: {
      // The edit field is checked before its layout. If both are absent, the error names
      // mfa_code_edit.
      id = R.id.mfa_code_edit;
      TextInputEditText mfaCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (mfaCodeEdit == null) {
        break missingId;
      }

      id = R.id.mfa_code_layout;
      TextInputLayout mfaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfaCodeLayout == null) {
        break missingId;
      }

      id = R.id.mfa_submit_button;
      Button mfaSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (mfaSubmitButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new MfaScreenContentBinding((LinearLayout) rootView, mfaCodeEdit, mfaCodeLayout, mfaSubmitButton);
    }
    // Yields the underscore resource name, for example one ending in id/mfa_submit_button, rather
    // than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
