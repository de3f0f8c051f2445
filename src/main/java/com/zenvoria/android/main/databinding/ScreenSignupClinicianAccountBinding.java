/*
 * Binds the screen_signup_clinician_account layout, a FrameLayout root with two included blocks.
 * The body is wrapped in ScreenSignupClinicianAccountBodyBinding and the back and next button row
 * in CommonBackAndNextButtonsBinding. bind finds each block's root by id and passes it to the
 * matching binding's bind, body first. Callers reach the inner views through the two nested
 * binding fields.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class ScreenSignupClinicianAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScreenSignupClinicianAccountBodyBinding screenSignupClinicianAccountBody;

  @NonNull
  public final CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons;

  private ScreenSignupClinicianAccountBinding(@NonNull FrameLayout rootView, @NonNull ScreenSignupClinicianAccountBodyBinding screenSignupClinicianAccountBody, @NonNull CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons) {
    this.rootView = rootView;
    this.screenSignupClinicianAccountBody = screenSignupClinicianAccountBody;
    this.signupAccountCommonBackAndNextButtons = signupAccountCommonBackAndNextButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignupClinicianAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignupClinicianAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create the root's layout params; attachment happens only
    // through the explicit addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_signup_clinician_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignupClinicianAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.screen_signup_clinician_account_body;
      View screenSignupClinicianAccountBody = ViewBindings.findChildViewById(rootView, id);
      if (screenSignupClinicianAccountBody == null) {
        break missingId;
      }
      // The body is bound before the button row is searched, so any exception from the body's own
      // bind surfaces before the button lookup runs.
      ScreenSignupClinicianAccountBodyBinding binding_screenSignupClinicianAccountBody = ScreenSignupClinicianAccountBodyBinding.bind(screenSignupClinicianAccountBody);

      id = R.id.signup_account_common_back_and_next_buttons;
      View signupAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      // The button row gets its own binding object, so its buttons are reached through
      // signupAccountCommonBackAndNextButtons rather than through fields on this class.
      CommonBackAndNextButtonsBinding binding_signupAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signupAccountCommonBackAndNextButtons);

      return new ScreenSignupClinicianAccountBinding((FrameLayout) rootView, binding_screenSignupClinicianAccountBody, binding_signupAccountCommonBackAndNextButtons);
    }
    // id holds whichever id was last assigned before the break. For example, when the body is
    // found but the button row is not, the message names
    // signup_account_common_back_and_next_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
