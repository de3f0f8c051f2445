/*
 * Binds the screen_signup_clinician_account_body layout. Its LinearLayout root holds a sign-up
 * container plus three included blocks for email input, EULA and password input. bind resolves the
 * container directly, then finds each block's root and wraps it in that block's own binding, in
 * the order container, email, EULA, password. Any absent id ends the process with an exception
 * rather than a partial binding.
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

public final class ScreenSignupClinicianAccountBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain view found by id beneath the root, separate from the root itself; the three fields
   * below are nested bindings instead.
   */
  @NonNull
  public final LinearLayout signUpContainer;

  @NonNull
  public final ClinicianAccountEmailInputBlockBinding signupAccountEmailInputBlock;

  @NonNull
  public final ClinicianAccountEulaBlockBinding signupAccountEulaBlock;

  @NonNull
  public final ClinicianAccountPasswordInputBlockBinding signupAccountPasswordInputBlock;

  private ScreenSignupClinicianAccountBodyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout signUpContainer, @NonNull ClinicianAccountEmailInputBlockBinding signupAccountEmailInputBlock, @NonNull ClinicianAccountEulaBlockBinding signupAccountEulaBlock, @NonNull ClinicianAccountPasswordInputBlockBinding signupAccountPasswordInputBlock) {
    this.rootView = rootView;
    this.signUpContainer = signUpContainer;
    this.signupAccountEmailInputBlock = signupAccountEmailInputBlock;
    this.signupAccountEulaBlock = signupAccountEulaBlock;
    this.signupAccountPasswordInputBlock = signupAccountPasswordInputBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignupClinicianAccountBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignupClinicianAccountBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_signup_clinician_account_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignupClinicianAccountBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sign_up_container is searched among the root's descendants, so it must be a child distinct
      // from the root. If only the root carried this id, the lookup would return null and bind
      // would throw.
      id = R.id.sign_up_container;
      LinearLayout signUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpContainer == null) {
        break missingId;
      }

      // Each block is bound right after its lookup, so its binding exists before the next block is
      // searched.
      id = R.id.signup_account_email_input_block;
      View signupAccountEmailInputBlock = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountEmailInputBlock == null) {
        break missingId;
      }
      ClinicianAccountEmailInputBlockBinding binding_signupAccountEmailInputBlock = ClinicianAccountEmailInputBlockBinding.bind(signupAccountEmailInputBlock);

      id = R.id.signup_account_eula_block;
      View signupAccountEulaBlock = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountEulaBlock == null) {
        break missingId;
      }
      ClinicianAccountEulaBlockBinding binding_signupAccountEulaBlock = ClinicianAccountEulaBlockBinding.bind(signupAccountEulaBlock);

      id = R.id.signup_account_password_input_block;
      View signupAccountPasswordInputBlock = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountPasswordInputBlock == null) {
        break missingId;
      }
      ClinicianAccountPasswordInputBlockBinding binding_signupAccountPasswordInputBlock = ClinicianAccountPasswordInputBlockBinding.bind(signupAccountPasswordInputBlock);

      // The root is cast only after all four lookups succeed, so a wrong root type is reported
      // only when every child is present.
      return new ScreenSignupClinicianAccountBodyBinding((LinearLayout) rootView, signUpContainer, binding_signupAccountEmailInputBlock, binding_signupAccountEulaBlock, binding_signupAccountPasswordInputBlock);
    }
    // The order of the checks decides the message. With both the EULA and password blocks missing,
    // id is signup_account_eula_block when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
