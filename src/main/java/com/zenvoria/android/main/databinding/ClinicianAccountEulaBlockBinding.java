/*
 * Wraps clinician_account_eula_block, a LinearLayout with a CheckBox and a TextView. Both inflate
 * overloads finish in bind, which looks the two views up by id, checkbox first. bind returns a
 * binding only when both are present; otherwise it throws a NullPointerException built from the
 * name of the first missing id.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class ClinicianAccountEulaBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox signupAccountEulaCheckbox;

  @NonNull
  public final TextView signupAccountEulaLink;

  private ClinicianAccountEulaBlockBinding(@NonNull LinearLayout rootView, @NonNull CheckBox signupAccountEulaCheckbox, @NonNull TextView signupAccountEulaLink) {
    this.rootView = rootView;
    this.signupAccountEulaCheckbox = signupAccountEulaCheckbox;
    this.signupAccountEulaLink = signupAccountEulaLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianAccountEulaBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianAccountEulaBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clinician_account_eula_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianAccountEulaBlockBinding bind(@NonNull View rootView) {
    int id;
    // If the checkbox is missing, the link is never searched for, so the error reports only one id
    // even when both are absent.
    missingId: {
      id = R.id.signup_account_eula_checkbox;
      CheckBox signupAccountEulaCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountEulaCheckbox == null) {
        break missingId;
      }

      id = R.id.signup_account_eula_link;
      TextView signupAccountEulaLink = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountEulaLink == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new ClinicianAccountEulaBlockBinding((LinearLayout) rootView, signupAccountEulaCheckbox, signupAccountEulaLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
