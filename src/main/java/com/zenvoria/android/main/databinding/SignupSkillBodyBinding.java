/*
 * Binds the signup_skill_body layout to typed references. inflate builds the view tree and hands
 * its root to bind, which looks up four required children by id and stores them with the
 * LinearLayout root in an immutable holder. Any missing child stops binding with a
 * NullPointerException naming that id, so a binding that is returned has every field set.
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
import com.zenvoria.android.main.ui.CtTextView;
import com.zenvoria.android.widget.ScalableGridLayout;

public final class SignupSkillBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CtTextView instructionsTextView;

  @NonNull
  public final CtTextView signupSkillError;

  @NonNull
  public final CtTextView signupSkillTitle;

  @NonNull
  public final ScalableGridLayout skillsContainer;

  private SignupSkillBodyBinding(@NonNull LinearLayout rootView,
      @NonNull CtTextView instructionsTextView, @NonNull CtTextView signupSkillError,
      @NonNull CtTextView signupSkillTitle, @NonNull ScalableGridLayout skillsContainer) {
    this.rootView = rootView;
    this.instructionsTextView = instructionsTextView;
    this.signupSkillError = signupSkillError;
    this.signupSkillTitle = signupSkillTitle;
    this.skillsContainer = skillsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupSkillBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupSkillBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. With true, the inflater would return parent rather than
    // the layout's own root, and bind would then search the wrong view. parent is still passed so
    // that the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.signup_skill_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupSkillBodyBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. After a break it therefore names the first
    // child found missing, in the order the lookups run below.
    int id;
    missingId: {
      id = R.id.instructions_text_view;
      CtTextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      id = R.id.signup_skill_error;
      CtTextView signupSkillError = ViewBindings.findChildViewById(rootView, id);
      if (signupSkillError == null) {
        break missingId;
      }

      id = R.id.signup_skill_title;
      CtTextView signupSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupSkillTitle == null) {
        break missingId;
      }

      id = R.id.skillsContainer;
      ScalableGridLayout skillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (skillsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new SignupSkillBodyBinding((LinearLayout) rootView, instructionsTextView,
          signupSkillError, signupSkillTitle, skillsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
