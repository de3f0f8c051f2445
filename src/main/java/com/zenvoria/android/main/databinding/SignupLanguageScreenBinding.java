/*
 * Binds the language screen, whose root must be a LanguageScreen, through one included wrapper.
 * That wrapper in turn binds the language body and the back/next buttons. inflate always ends in
 * bind, so a single call resolves the whole chain, and a missing view at any level throws a
 * NullPointerException naming it.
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
import com.zenvoria.android.main.features.signup.language.LanguageScreen;

public final class SignupLanguageScreenBinding implements ViewBinding {
  @NonNull
  private final LanguageScreen rootView;

  @NonNull
  public final SignupLanguageWrapperBinding signUpLanguageWrapper;

  private SignupLanguageScreenBinding(@NonNull LanguageScreen rootView, @NonNull SignupLanguageWrapperBinding signUpLanguageWrapper) {
    this.rootView = rootView;
    this.signUpLanguageWrapper = signUpLanguageWrapper;
  }

  @Override
  @NonNull
  public LanguageScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupLanguageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupLanguageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached from screen_signup_language. addView runs only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_signup_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupLanguageScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sign_up_language_wrapper;
      // If the wrapper is absent, id holds R.id.sign_up_language_wrapper when the block is left.
      View signUpLanguageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (signUpLanguageWrapper == null) {
        break missingId;
      }
      // The wrapper bind may throw first, for its own missing body or buttons, before this
      // screen's instance is built.
      SignupLanguageWrapperBinding binding_signUpLanguageWrapper = SignupLanguageWrapperBinding.bind(signUpLanguageWrapper);

      // The cast requires a LanguageScreen root.
      return new SignupLanguageScreenBinding((LanguageScreen) rootView, binding_signUpLanguageWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
