/*
 * Binds the screen_signup_skill layout, whose root is a SkillScreen view holding one included
 * wrapper. bind locates signup_skill_wrapper beneath the root and wraps it in
 * SignupSkillWrapperBinding. It then returns a binding whose getRoot is typed as SkillScreen, so
 * callers need no cast to reach it.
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
import com.zenvoria.android.main.features.signup.deficit.SkillScreen;

public final class ScreenSignupSkillBinding implements ViewBinding {
  @NonNull
  private final SkillScreen rootView;

  @NonNull
  public final SignupSkillWrapperBinding signupSkillWrapper;

  private ScreenSignupSkillBinding(@NonNull SkillScreen rootView, @NonNull SignupSkillWrapperBinding signupSkillWrapper) {
    this.rootView = rootView;
    this.signupSkillWrapper = signupSkillWrapper;
  }

  @Override
  @NonNull
  public SkillScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignupSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignupSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; a true attachToParent adds the
    // view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_signup_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignupSkillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signup_skill_wrapper;
      View signupSkillWrapper = ViewBindings.findChildViewById(rootView, id);
      if (signupSkillWrapper == null) {
        break missingId;
      }
      // The wrapper's views are reached through this nested binding, so this class itself holds
      // only the root and the wrapper binding.
      SignupSkillWrapperBinding binding_signupSkillWrapper = SignupSkillWrapperBinding.bind(signupSkillWrapper);

      // Cast to SkillScreen after the wrapper is bound; a root of another type fails here with
      // ClassCastException.
      return new ScreenSignupSkillBinding((SkillScreen) rootView, binding_signupSkillWrapper);
    }
    // Only signup_skill_wrapper can be missing at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
