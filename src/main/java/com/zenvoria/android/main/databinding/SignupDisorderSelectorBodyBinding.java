/*
 * Binds the signup_disorder_selector_body layout, whose root is a LinearLayout, to typed fields
 * for its instructions, title, subtitle, error text and two side containers. inflate creates the
 * tree and delegates to bind. bind requires all six children, checking them in field order, and
 * throws on the first one it cannot find. Because every field is non-null, callers can use them
 * without checks once a binding exists.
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

public final class SignupDisorderSelectorBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CtTextView instructions;

  /**
   * The left and right containers are bound separately so callers can fill each column on its own.
   */
  @NonNull
  public final LinearLayout signupDisorderSelectorContainerLeft;

  @NonNull
  public final LinearLayout signupDisorderSelectorContainerRight;

  @NonNull
  public final CtTextView signupDisorderSelectorError;

  @NonNull
  public final CtTextView signupDisorderSelectorSubTitle;

  @NonNull
  public final CtTextView signupDisorderSelectorTitle;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private SignupDisorderSelectorBodyBinding(@NonNull LinearLayout rootView,
      @NonNull CtTextView instructions, @NonNull LinearLayout signupDisorderSelectorContainerLeft,
      @NonNull LinearLayout signupDisorderSelectorContainerRight,
      @NonNull CtTextView signupDisorderSelectorError,
      @NonNull CtTextView signupDisorderSelectorSubTitle,
      @NonNull CtTextView signupDisorderSelectorTitle) {
    this.rootView = rootView;
    this.instructions = instructions;
    this.signupDisorderSelectorContainerLeft = signupDisorderSelectorContainerLeft;
    this.signupDisorderSelectorContainerRight = signupDisorderSelectorContainerRight;
    this.signupDisorderSelectorError = signupDisorderSelectorError;
    this.signupDisorderSelectorSubTitle = signupDisorderSelectorSubTitle;
    this.signupDisorderSelectorTitle = signupDisorderSelectorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupDisorderSelectorBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupDisorderSelectorBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, comes back for binding.
    View root = inflater.inflate(R.layout.signup_disorder_selector_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupDisorderSelectorBodyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID in id.
    int id;
    missingId: {
      @Nullable
      CtTextView instructions;
      // Checks run top to bottom and stop at the first miss; if both the instructions and the
      // title are absent, id holds the instructions' ID and only that view is named.
      instructions = ViewBindings.findChildViewById(rootView, id = R.id.instructions);
      if (instructions == null) {
        break missingId;
      }

      @Nullable
      LinearLayout signupDisorderSelectorContainerLeft;
      signupDisorderSelectorContainerLeft = ViewBindings.findChildViewById(rootView, id = R.id.signup_disorder_selector_container_left);
      if (signupDisorderSelectorContainerLeft == null) {
        break missingId;
      }

      @Nullable
      LinearLayout signupDisorderSelectorContainerRight;
      signupDisorderSelectorContainerRight = ViewBindings.findChildViewById(rootView, id = R.id.signup_disorder_selector_container_right);
      if (signupDisorderSelectorContainerRight == null) {
        break missingId;
      }

      @Nullable
      CtTextView signupDisorderSelectorError;
      signupDisorderSelectorError = ViewBindings.findChildViewById(rootView, id = R.id.signup_disorder_selector_error);
      if (signupDisorderSelectorError == null) {
        break missingId;
      }

      @Nullable
      CtTextView signupDisorderSelectorSubTitle;
      signupDisorderSelectorSubTitle = ViewBindings.findChildViewById(rootView, id = R.id.signup_disorder_selector_sub_title);
      if (signupDisorderSelectorSubTitle == null) {
        break missingId;
      }

      @Nullable
      CtTextView signupDisorderSelectorTitle;
      signupDisorderSelectorTitle = ViewBindings.findChildViewById(rootView, id = R.id.signup_disorder_selector_title);
      if (signupDisorderSelectorTitle == null) {
        break missingId;
      }

      // This cast is why the layout's root must be a LinearLayout.
      return new SignupDisorderSelectorBodyBinding((LinearLayout) rootView, instructions,
          signupDisorderSelectorContainerLeft, signupDisorderSelectorContainerRight,
          signupDisorderSelectorError, signupDisorderSelectorSubTitle, signupDisorderSelectorTitle);
    }
    // Converts the last ID assigned before the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
