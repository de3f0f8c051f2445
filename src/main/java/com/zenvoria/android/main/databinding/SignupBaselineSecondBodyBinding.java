/*
 * Binds the signup_baseline_second_body layout, a LinearLayout root with one included start button
 * part wrapped in SignupBaselineSecondStartButtonBinding. Both inflate routes end in bind. bind
 * returns the binding only after that part is found and bound, and throws otherwise.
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

public final class SignupBaselineSecondBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignupBaselineSecondStartButtonBinding signupBaselineSecondStartButton;

  private SignupBaselineSecondBodyBinding(@NonNull LinearLayout rootView, @NonNull SignupBaselineSecondStartButtonBinding signupBaselineSecondStartButton) {
    this.rootView = rootView;
    this.signupBaselineSecondStartButton = signupBaselineSecondStartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBaselineSecondBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBaselineSecondBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the view is added to it only by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.signup_baseline_second_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBaselineSecondBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among the root's descendants only, so the included part cannot be the root
      // itself.
      id = R.id.signup_baseline_second_start_button;
      View signupBaselineSecondStartButton = ViewBindings.findChildViewById(rootView, id);
      if (signupBaselineSecondStartButton == null) {
        break missingId;
      }
      SignupBaselineSecondStartButtonBinding binding_signupBaselineSecondStartButton = SignupBaselineSecondStartButtonBinding.bind(signupBaselineSecondStartButton);

      // The root is cast after the nested binding is built; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new SignupBaselineSecondBodyBinding((LinearLayout) rootView, binding_signupBaselineSecondStartButton);
    }
    // signup_baseline_second_start_button is the only id checked, so it is the one named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
