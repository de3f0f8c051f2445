/*
 * Binds the screen_signup_since layout, whose root is the app's SinceScreen view rather than a
 * platform layout. bind finds the single included signup_since_wrapper view and wraps it in
 * SignupSinceWrapperBinding. It returns a binding typed so that getRoot hands back the SinceScreen
 * without a cast.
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
import com.zenvoria.android.main.features.signup.since.SinceScreen;

public final class ScreenSignupSinceBinding implements ViewBinding {
  @NonNull
  private final SinceScreen rootView;

  @NonNull
  public final SignupSinceWrapperBinding signupSinceWrapper;

  private ScreenSignupSinceBinding(@NonNull SinceScreen rootView, @NonNull SignupSinceWrapperBinding signupSinceWrapper) {
    this.rootView = rootView;
    this.signupSinceWrapper = signupSinceWrapper;
  }

  @Override
  @NonNull
  public SinceScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignupSinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignupSinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view joins it only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_signup_since, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignupSinceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signup_since_wrapper;
      View signupSinceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (signupSinceWrapper == null) {
        break missingId;
      }
      SignupSinceWrapperBinding binding_signupSinceWrapper = SignupSinceWrapperBinding.bind(signupSinceWrapper);

      // The cast throws ClassCastException if the root view passed in is not a SinceScreen, so
      // bind only works on trees rooted at that type.
      return new ScreenSignupSinceBinding((SinceScreen) rootView, binding_signupSinceWrapper);
    }
    // signup_since_wrapper is the only id checked, so any message from this method names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
