/*
 * Binds the signup_since_body layout, whose root is a LinearLayout, to a container, two radio
 * groups and two included blocks, a title block and an error block, each wrapped in its own
 * binding. inflate creates the tree and calls bind. Every child is required here, including the
 * included blocks, and bind throws naming the first one it cannot find, so every field is
 * non-null.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class SignupSinceBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * The nested binding for the included title block, built by that block's own bind.
   */
  @NonNull
  public final SigniupSinceScreenTitleBlockBinding signiupSinceScreenTitleBlock;

  @NonNull
  public final RadioGroup signupSinceContainerFirst;

  @NonNull
  public final RadioGroup signupSinceContainerSecond;

  @NonNull
  public final SignupSinceScreenErrorBlockBinding signupSinceScreenErrorBlock;

  /**
   * Private, so only bind creates instances, after all five lookups have succeeded.
   */
  private SignupSinceBodyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SigniupSinceScreenTitleBlockBinding signiupSinceScreenTitleBlock,
      @NonNull RadioGroup signupSinceContainerFirst,
      @NonNull RadioGroup signupSinceContainerSecond,
      @NonNull SignupSinceScreenErrorBlockBinding signupSinceScreenErrorBlock) {
    this.rootView = rootView;
    this.container = container;
    this.signiupSinceScreenTitleBlock = signiupSinceScreenTitleBlock;
    this.signupSinceContainerFirst = signupSinceContainerFirst;
    this.signupSinceContainerSecond = signupSinceContainerSecond;
    this.signupSinceScreenErrorBlock = signupSinceScreenErrorBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupSinceBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupSinceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root can be bound directly.
    View root = inflater.inflate(R.layout.signup_since_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupSinceBodyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID in id.
    int id;
    missingId: {
      @Nullable
      LinearLayout container;
      // Checked first, so its absence is reported ahead of any other missing view.
      container = ViewBindings.findChildViewById(rootView, id = R.id.container);
      if (container == null) {
        break missingId;
      }

      @Nullable
      View signiupSinceScreenTitleBlock;
      signiupSinceScreenTitleBlock = ViewBindings.findChildViewById(rootView, id = R.id.signiup_since_screen_title_block);
      // Declared without a value; the else branch breaks out, so the variable is always assigned
      // before use below.
      SigniupSinceScreenTitleBlockBinding binding_signiupSinceScreenTitleBlock;
      // Unlike an optional include, a missing title block ends binding with its own ID in id.
      if (signiupSinceScreenTitleBlock != null) {
        binding_signiupSinceScreenTitleBlock = SigniupSinceScreenTitleBlockBinding.bind(signiupSinceScreenTitleBlock);
      }
      else {
        break missingId;
      }

      @Nullable
      RadioGroup signupSinceContainerFirst;
      signupSinceContainerFirst = ViewBindings.findChildViewById(rootView, id = R.id.signup_since_container_first);
      if (signupSinceContainerFirst == null) {
        break missingId;
      }

      @Nullable
      RadioGroup signupSinceContainerSecond;
      signupSinceContainerSecond = ViewBindings.findChildViewById(rootView, id = R.id.signup_since_container_second);
      if (signupSinceContainerSecond == null) {
        break missingId;
      }

      @Nullable
      View signupSinceScreenErrorBlock;
      signupSinceScreenErrorBlock = ViewBindings.findChildViewById(rootView, id = R.id.signup_since_screen_error_block);
      // The error block is handled the same way; its nested bind may throw for views inside it.
      SignupSinceScreenErrorBlockBinding binding_signupSinceScreenErrorBlock;
      if (signupSinceScreenErrorBlock != null) {
        binding_signupSinceScreenErrorBlock = SignupSinceScreenErrorBlockBinding.bind(signupSinceScreenErrorBlock);
      }
      else {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new SignupSinceBodyBinding((LinearLayout) rootView, container,
          binding_signiupSinceScreenTitleBlock, signupSinceContainerFirst,
          signupSinceContainerSecond, binding_signupSinceScreenErrorBlock);
    }
    // Resolves the ID of the required view that was not found into its name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
