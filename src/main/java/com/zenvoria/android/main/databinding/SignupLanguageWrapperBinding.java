/*
 * Binds the language wrapper layout, a LinearLayout root holding the language body and a shared
 * back/next buttons block, each exposed as its own nested binding. bind resolves the body before
 * the buttons and binds each as soon as it is found. It constructs the wrapper only when both
 * exist. A missing child stops the search and is reported by id in a NullPointerException.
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

public final class SignupLanguageWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignupLanguageBodyBinding signupLanguageBody;

  /**
   * This field is looked up by the id signup_account_common_back_and_next_buttons, account prefix
   * included, even in this language layout.
   */
  @NonNull
  public final CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons;

  private SignupLanguageWrapperBinding(@NonNull LinearLayout rootView, @NonNull SignupLanguageBodyBinding signupLanguageBody, @NonNull CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons) {
    this.rootView = rootView;
    this.signupLanguageBody = signupLanguageBody;
    this.signupAccountCommonBackAndNextButtons = signupAccountCommonBackAndNextButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupLanguageWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupLanguageWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.signup_language_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupLanguageWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signup_language_body;
      View signupLanguageBody = ViewBindings.findChildViewById(rootView, id);
      if (signupLanguageBody == null) {
        break missingId;
      }
      // The body is bound before the buttons are looked up. So a body missing one of its own three
      // children throws, even if the buttons are also missing.
      SignupLanguageBodyBinding binding_signupLanguageBody = SignupLanguageBodyBinding.bind(signupLanguageBody);

      id = R.id.signup_account_common_back_and_next_buttons;
      View signupAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      // With the body found but the buttons absent, id holds
      // R.id.signup_account_common_back_and_next_buttons and the message names it.
      if (signupAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      CommonBackAndNextButtonsBinding binding_signupAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signupAccountCommonBackAndNextButtons);

      // The root must be a LinearLayout for this cast.
      return new SignupLanguageWrapperBinding((LinearLayout) rootView, binding_signupLanguageBody, binding_signupAccountCommonBackAndNextButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
