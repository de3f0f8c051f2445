/*
 * Binds the demographics_last_name_input_block layout, a LinearLayout root with a
 * CtTextInputLayout and its TextInputEditText, to typed fields. inflate creates the tree and hands
 * it to bind, which looks up the two children in order and throws a NullPointerException naming
 * the first one missing.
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

public final class DemographicsLastNameInputBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText signupDemographicsLastNameEdit;

  @NonNull
  public final CtTextInputLayout signupDemographicsLastNameLayout;

  private DemographicsLastNameInputBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText signupDemographicsLastNameEdit,
      @NonNull CtTextInputLayout signupDemographicsLastNameLayout) {
    this.rootView = rootView;
    this.signupDemographicsLastNameEdit = signupDemographicsLastNameEdit;
    this.signupDemographicsLastNameLayout = signupDemographicsLastNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemographicsLastNameInputBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemographicsLastNameInputBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; parent only lends layout params,
    // and attaching through addView needs it non-null.
    View root = inflater.inflate(R.layout.demographics_last_name_input_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemographicsLastNameInputBlockBinding bind(@NonNull View rootView) {
    int id;
    // The edit field is looked up first, so if both views are absent the message names
    // signup_demographics_last_name_edit and the layout lookup never runs.
    missingId: {
      id = R.id.signup_demographics_last_name_edit;
      TextInputEditText signupDemographicsLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupDemographicsLastNameEdit == null) {
        break missingId;
      }

      id = R.id.signup_demographics_last_name_layout;
      CtTextInputLayout signupDemographicsLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupDemographicsLastNameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and only after both
      // children were found.
      return new DemographicsLastNameInputBlockBinding((LinearLayout) rootView,
          signupDemographicsLastNameEdit, signupDemographicsLastNameLayout);
    }
    // id still holds the lookup that broke out, so getResourceName names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
