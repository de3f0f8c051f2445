/*
 * Binds the signup_since_wrapper layout, whose root is a LinearLayout holding the shared back and
 * next buttons and the signup since body. inflate creates the tree and calls bind. bind finds each
 * block by ID and builds its nested binding, so the body's full chain of required views is checked
 * when this wrapper binds. It throws, naming the first missing block, if either block is absent.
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

public final class SignupSinceWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons;

  /**
   * Nested binding of the body, giving access to the radio groups and the title and error blocks
   * through it.
   */
  @NonNull
  public final SignupSinceBodyBinding signupSinceBody;

  private SignupSinceWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons,
      @NonNull SignupSinceBodyBinding signupSinceBody) {
    this.rootView = rootView;
    this.signupAccountCommonBackAndNextButtons = signupAccountCommonBackAndNextButtons;
    this.signupSinceBody = signupSinceBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupSinceWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupSinceWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_since_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupSinceWrapperBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID in id.
    int id;
    missingId: {
      @Nullable
      View signupAccountCommonBackAndNextButtons;
      // Checked first, so a missing button block is reported even if the body is also absent.
      signupAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id = R.id.signup_account_common_back_and_next_buttons);
      if (signupAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      // Built before the body is looked up; if the body is missing, this binding is discarded when
      // the method throws.
      CommonBackAndNextButtonsBinding binding_signupAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signupAccountCommonBackAndNextButtons);

      @Nullable
      View signupSinceBody;
      signupSinceBody = ViewBindings.findChildViewById(rootView, id = R.id.signup_since_body);
      SignupSinceBodyBinding binding_signupSinceBody;
      if (signupSinceBody != null) {
        // The body's own bind throws for views missing inside it, naming them directly rather than
        // through this method's id.
        binding_signupSinceBody = SignupSinceBodyBinding.bind(signupSinceBody);
      } else {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new SignupSinceWrapperBinding((LinearLayout) rootView,
          binding_signupAccountCommonBackAndNextButtons, binding_signupSinceBody);
    }
    // Names whichever block lookup last set id before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
