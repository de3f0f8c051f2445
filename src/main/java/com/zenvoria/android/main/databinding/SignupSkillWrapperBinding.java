/*
 * Binds the signup_skill_wrapper layout, which nests two other bound layouts. bind finds each
 * included root by id and hands it to that layout's own bind, so the returned object exposes typed
 * child bindings rather than raw views. Lookups run in field order, with the back-and-next buttons
 * first, and the first missing id ends binding with a NullPointerException.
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

public final class SignupSkillWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons;

  @NonNull
  public final SignupSkillBodyBinding signupSkillBody;

  private SignupSkillWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons,
      @NonNull SignupSkillBodyBinding signupSkillBody) {
    this.rootView = rootView;
    this.signupAccountCommonBackAndNextButtons = signupAccountCommonBackAndNextButtons;
    this.signupSkillBody = signupSkillBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupSkillWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupSkillWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that root stays the inflated layout, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.signup_skill_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupSkillWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signup_account_common_back_and_next_buttons;
      View signupAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      // The nested bind runs before the skill body lookup, so anything it throws ends binding here
      // and the body is never searched.
      CommonBackAndNextButtonsBinding binding_signupAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signupAccountCommonBackAndNextButtons);

      id = R.id.signup_skill_body;
      View signupSkillBody = ViewBindings.findChildViewById(rootView, id);
      if (signupSkillBody == null) {
        break missingId;
      }
      // SignupSkillBodyBinding.bind casts this view to LinearLayout and looks up its four
      // children. If one is absent, it throws with that child's id rather than this one's.
      SignupSkillBodyBinding binding_signupSkillBody = SignupSkillBodyBinding.bind(signupSkillBody);

      return new SignupSkillWrapperBinding((LinearLayout) rootView,
          binding_signupAccountCommonBackAndNextButtons, binding_signupSkillBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
