/*
 * Wraps a layout whose root is itself the start button, so the root and the single exposed button
 * field are the same Button object. inflate builds the view and passes it to bind, which does no
 * child lookup, only a null check and a cast.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvoria.android.main.R;

public final class SignupBaselineSecondStartButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button signupBaselineSecondStartButton;

  private SignupBaselineSecondStartButtonBinding(@NonNull Button rootView,
      @NonNull Button signupBaselineSecondStartButton) {
    this.rootView = rootView;
    this.signupBaselineSecondStartButton = signupBaselineSecondStartButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBaselineSecondStartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBaselineSecondStartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the Button itself. Attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.signup_baseline_second_start_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBaselineSecondStartButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected here, with a message naming the parameter, before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the button is the root; a root of any other class throws
    // ClassCastException.
    Button signupBaselineSecondStartButton = (Button) rootView;

    return new SignupBaselineSecondStartButtonBinding((Button) rootView, signupBaselineSecondStartButton);
  }
}
