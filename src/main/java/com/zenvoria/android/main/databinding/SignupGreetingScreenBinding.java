/*
 * Binds the greeting screen, whose root must be a GreetingScreen, by locating the one included
 * greeting body and binding it through SignupGreetingBodyBinding. Both inflate overloads end in
 * bind, so a single call resolves the whole chain of screen, body and greeting text block. A
 * missing view at any level throws.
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
import com.zenvoria.android.main.features.signup.greeting.GreetingScreen;

public final class SignupGreetingScreenBinding implements ViewBinding {
  @NonNull
  private final GreetingScreen rootView;

  @NonNull
  public final SignupGreetingBodyBinding signupGreetingBody;

  private SignupGreetingScreenBinding(@NonNull GreetingScreen rootView, @NonNull SignupGreetingBodyBinding signupGreetingBody) {
    this.rootView = rootView;
    this.signupGreetingBody = signupGreetingBody;
  }

  @Override
  @NonNull
  public GreetingScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupGreetingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupGreetingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates screen_signup_greeting unattached and adds it to the parent only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_signup_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupGreetingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signup_greeting_body;
      // A missing signup_greeting_body breaks out with id already set, so the message names that
      // id.
      View signupGreetingBody = ViewBindings.findChildViewById(rootView, id);
      if (signupGreetingBody == null) {
        break missingId;
      }
      SignupGreetingBodyBinding binding_signupGreetingBody = SignupGreetingBodyBinding.bind(signupGreetingBody);

      // Casting requires the root to be a GreetingScreen; any other root class throws
      // ClassCastException.
      return new SignupGreetingScreenBinding((GreetingScreen) rootView, binding_signupGreetingBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
