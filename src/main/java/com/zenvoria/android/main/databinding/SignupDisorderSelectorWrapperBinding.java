/*
 * Binds the signup_disorder_selector_wrapper layout, whose root is a FrameLayout holding one
 * required back and next button block. inflate creates the tree and calls bind, which finds the
 * block, wraps it in its own binding and fails with the block's resource name if it is absent.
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

public final class SignupDisorderSelectorWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Gives nested access to the shared button views through their own binding.
   */
  @NonNull
  public final CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons;

  private SignupDisorderSelectorWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons) {
    this.rootView = rootView;
    this.signupAccountCommonBackAndNextButtons = signupAccountCommonBackAndNextButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupDisorderSelectorWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupDisorderSelectorWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_disorder_selector_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupDisorderSelectorWrapperBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID in id.
    int id;
    missingId: {
      @Nullable
      View signupAccountCommonBackAndNextButtons;
      // A missing block breaks out of the block, so the nested binding is never attempted.
      signupAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id = R.id.signup_account_common_back_and_next_buttons);
      if (signupAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw for views missing inside the block,
      // which this method does not catch.
      CommonBackAndNextButtonsBinding binding_signupAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signupAccountCommonBackAndNextButtons);

      // The root must be a FrameLayout or this cast throws.
      return new SignupDisorderSelectorWrapperBinding((FrameLayout) rootView,
          binding_signupAccountCommonBackAndNextButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
