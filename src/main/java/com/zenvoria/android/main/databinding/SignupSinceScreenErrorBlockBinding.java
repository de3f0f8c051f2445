/*
 * Binds the signup_since_screen_error_block layout, whose root is itself the error text view. bind
 * therefore performs no lookups and sets both fields to that one object, casting the given view.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtTextView;

public final class SignupSinceScreenErrorBlockBinding implements ViewBinding {
  @NonNull
  private final CtTextView rootView;

  @NonNull
  public final CtTextView signupSinceError;

  private SignupSinceScreenErrorBlockBinding(@NonNull CtTextView rootView,
      @NonNull CtTextView signupSinceError) {
    this.rootView = rootView;
    this.signupSinceError = signupSinceError;
  }

  @Override
  @NonNull
  public CtTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupSinceScreenErrorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupSinceScreenErrorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_since_screen_error_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupSinceScreenErrorBlockBinding bind(@NonNull View rootView) {
    // There is no lookup here that could fail with a named ID, so a null root is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a CtTextView.
    CtTextView signupSinceError = (CtTextView) rootView;

    return new SignupSinceScreenErrorBlockBinding((CtTextView) rootView, signupSinceError);
  }
}
