/*
 * Wraps the inflated baseline second screen layout, whose root is a BaselineSecondScreen, and
 * exposes its toolbar and body as nested bindings. Both inflate overloads end in bind. bind looks
 * up each required child by id in a fixed order and binds it with that child's own binding class.
 * Only after every child is found does it build the instance through the private constructor. A
 * missing child stops the lookup and becomes a NullPointerException that names that id.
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
import com.zenvoria.android.main.features.signup.baseline.BaselineSecondScreen;

public final class SignupBaselineSecondScreenBinding implements ViewBinding {
  @NonNull
  private final BaselineSecondScreen rootView;

  @NonNull
  public final InitialToolbarBinding initialToolbar;

  @NonNull
  public final SignupBaselineSecondBodyBinding signupBaselineSecondBody;

  private SignupBaselineSecondScreenBinding(@NonNull BaselineSecondScreen rootView, @NonNull InitialToolbarBinding initialToolbar, @NonNull SignupBaselineSecondBodyBinding signupBaselineSecondBody) {
    this.rootView = rootView;
    this.initialToolbar = initialToolbar;
    this.signupBaselineSecondBody = signupBaselineSecondBody;
  }

  @Override
  @NonNull
  public BaselineSecondScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBaselineSecondScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBaselineSecondScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. The parent, when given, only supplies layout params here,
    // so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.signup_baseline_second_screen, parent, false);
    // If attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBaselineSecondScreenBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block leaves the missing view's id for
    // the error message. For example, if the toolbar is found but the body is not, id holds
    // R.id.signup_baseline_second_body.
    missingId: {
      id = R.id.initial_toolbar;
      View initialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (initialToolbar == null) {
        break missingId;
      }
      // Binding the toolbar can itself throw if the toolbar layout lacks one of its own required
      // children.
      InitialToolbarBinding binding_initialToolbar = InitialToolbarBinding.bind(initialToolbar);

      id = R.id.signup_baseline_second_body;
      View signupBaselineSecondBody = ViewBindings.findChildViewById(rootView, id);
      if (signupBaselineSecondBody == null) {
        break missingId;
      }
      SignupBaselineSecondBodyBinding binding_signupBaselineSecondBody = SignupBaselineSecondBodyBinding.bind(signupBaselineSecondBody);

      // The cast requires the root to be a BaselineSecondScreen; any other root class throws
      // ClassCastException.
      return new SignupBaselineSecondScreenBinding((BaselineSecondScreen) rootView, binding_initialToolbar, binding_signupBaselineSecondBody);
    }
    // getResourceName gives a name of the form package:id/signup_baseline_second_body, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
