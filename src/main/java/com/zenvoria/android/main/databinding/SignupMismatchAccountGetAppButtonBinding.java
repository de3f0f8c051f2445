/*
 * Binds the get-app button block used by the mismatch account body: a LinearLayout root with a
 * back button and a get-app button. bind looks up the back button first and the get-app button
 * second. It returns a binding only when both are present; otherwise the first missing id is named
 * in a NullPointerException.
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

import com.zenvoria.android.main.R;

public final class SignupMismatchAccountGetAppButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button fields are looked up by ids with a clinic_edition prefix, not by the layout name
   * signup_mismatch_account_get_app_button.
   */
  @NonNull
  public final Button signupClinicEditionBackButton;

  @NonNull
  public final Button signupClinicEditionGetAppButton;

  private SignupMismatchAccountGetAppButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button signupClinicEditionBackButton,
      @NonNull Button signupClinicEditionGetAppButton) {
    this.rootView = rootView;
    this.signupClinicEditionBackButton = signupClinicEditionBackButton;
    this.signupClinicEditionGetAppButton = signupClinicEditionGetAppButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupMismatchAccountGetAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupMismatchAccountGetAppButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.signup_mismatch_account_get_app_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupMismatchAccountGetAppButtonBinding bind(@NonNull View rootView) {
    int id;
    // id carries the id being tried, so if only the get-app button is missing the message names
    // signup_clinic_edition_get_app_button.
    missingId: {
      id = R.id.signup_clinic_edition_back_button;
      Button signupClinicEditionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicEditionBackButton == null) {
        break missingId;
      }

      id = R.id.signup_clinic_edition_get_app_button;
      // Both lookups are typed as Button, so a view with either id that is of another class throws
      // ClassCastException.
      Button signupClinicEditionGetAppButton = ViewBindings.findChildViewById(rootView, id);
      if (signupClinicEditionGetAppButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new SignupMismatchAccountGetAppButtonBinding((LinearLayout) rootView, signupClinicEditionBackButton, signupClinicEditionGetAppButton);
    }
    // Reached only through a break, after which getResourceName turns the int id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
