/*
 * Binds the demographics_first_name_input_block layout, a LinearLayout root with a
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

public final class DemographicsFirstNameInputBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText signupDemographicsFirstNameEdit;

  @NonNull
  public final CtTextInputLayout signupDemographicsFirstNameLayout;

  private DemographicsFirstNameInputBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText signupDemographicsFirstNameEdit,
      @NonNull CtTextInputLayout signupDemographicsFirstNameLayout) {
    this.rootView = rootView;
    this.signupDemographicsFirstNameEdit = signupDemographicsFirstNameEdit;
    this.signupDemographicsFirstNameLayout = signupDemographicsFirstNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemographicsFirstNameInputBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemographicsFirstNameInputBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; parent only lends layout params,
    // and attaching through addView needs it non-null.
    View root = inflater.inflate(R.layout.demographics_first_name_input_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemographicsFirstNameInputBlockBinding bind(@NonNull View rootView) {
    int id;
    // Because the edit field is looked up first, if both views are absent the message names
    // signup_demographics_first_name_edit and the layout lookup never runs.
    missingId: {
      id = R.id.signup_demographics_first_name_edit;
      TextInputEditText signupDemographicsFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (signupDemographicsFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.signup_demographics_first_name_layout;
      CtTextInputLayout signupDemographicsFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupDemographicsFirstNameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and only after both
      // children were found.
      return new DemographicsFirstNameInputBlockBinding((LinearLayout) rootView,
          signupDemographicsFirstNameEdit, signupDemographicsFirstNameLayout);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
