/*
 * Binds the signup_baseline_first layout, whose root is a BaselineFirstScreen view holding one
 * included body. bind finds the body by signup_baseline_first_body and wraps it in
 * SignupBaselineFirstBodyBinding. It returns a binding whose getRoot is typed as
 * BaselineFirstScreen, and callers reach the body's views through signupBaselineFirstBody.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.baseline.BaselineFirstScreen;

public final class SignupBaselineFirstBinding implements ViewBinding {
  @NonNull
  private final BaselineFirstScreen rootView;

  @NonNull
  public final SignupBaselineFirstBodyBinding signupBaselineFirstBody;

  private SignupBaselineFirstBinding(@NonNull BaselineFirstScreen rootView, @NonNull SignupBaselineFirstBodyBinding signupBaselineFirstBody) {
    this.rootView = rootView;
    this.signupBaselineFirstBody = signupBaselineFirstBody;
  }

  @Override
  @NonNull
  public BaselineFirstScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBaselineFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBaselineFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; adding to it is done separately, and a
    // true attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.signup_baseline_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBaselineFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signup_baseline_first_body;
      View signupBaselineFirstBody = ViewBindings.findChildViewById(rootView, id);
      if (signupBaselineFirstBody == null) {
        break missingId;
      }
      // The body binding is built before the root is cast, so any exception from the body's bind
      // comes before the root type is checked.
      SignupBaselineFirstBodyBinding binding_signupBaselineFirstBody = SignupBaselineFirstBodyBinding.bind(signupBaselineFirstBody);

      // Throws ClassCastException if the root passed to bind is not a BaselineFirstScreen.
      return new SignupBaselineFirstBinding((BaselineFirstScreen) rootView, binding_signupBaselineFirstBody);
    }
    // signup_baseline_first_body is the only id checked, so it is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
