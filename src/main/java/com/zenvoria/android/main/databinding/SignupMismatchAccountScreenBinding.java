/*
 * Wraps the signup mismatch layout, whose root must be a PatientAndClinicianMismatchScreen, and
 * exposes its toolbar and body as nested bindings. Both inflate overloads and direct callers end
 * in bind. It finds each required child, binds it through that child's own binding class, and
 * throws if any child is absent.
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
import com.zenvoria.android.main.features.login.mismatchAccount.PatientAndClinicianMismatchScreen;

public final class SignupMismatchAccountScreenBinding implements ViewBinding {
  /**
   * Held as the screen type so getRoot needs no cast. bind casts the passed view to this type, so
   * a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final PatientAndClinicianMismatchScreen rootView;

  @NonNull
  public final CommonToolbarBinding signupAppbar;

  @NonNull
  public final SignupMismatchAccountBodyBinding signupMismatchAccountBody;

  private SignupMismatchAccountScreenBinding(@NonNull PatientAndClinicianMismatchScreen rootView,
      @NonNull CommonToolbarBinding signupAppbar,
      @NonNull SignupMismatchAccountBodyBinding signupMismatchAccountBody) {
    this.rootView = rootView;
    this.signupAppbar = signupAppbar;
    this.signupMismatchAccountBody = signupMismatchAccountBody;
  }

  @Override
  @NonNull
  public PatientAndClinicianMismatchScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupMismatchAccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupMismatchAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only supplies layout parameters.
    // Attaching happens in addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.signup_mismatch_account_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupMismatchAccountScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found. For example, if the toolbar is found but the body is
    // missing, id ends at signup_mismatch_account_body.
    missingId: {
      id = R.id.signup_appbar;
      View signupAppbar = ViewBindings.findChildViewById(rootView, id);
      if (signupAppbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own bind checks its inner views. It may throw
      // before the body is ever looked up.
      CommonToolbarBinding binding_signupAppbar = CommonToolbarBinding.bind(signupAppbar);

      id = R.id.signup_mismatch_account_body;
      View signupMismatchAccountBody = ViewBindings.findChildViewById(rootView, id);
      if (signupMismatchAccountBody == null) {
        break missingId;
      }
      SignupMismatchAccountBodyBinding binding_signupMismatchAccountBody = SignupMismatchAccountBodyBinding.bind(signupMismatchAccountBody);

      return new SignupMismatchAccountScreenBinding((PatientAndClinicianMismatchScreen) rootView, binding_signupAppbar, binding_signupMismatchAccountBody);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
