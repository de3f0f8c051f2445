/*
 * Binds the transfer main layout to a close button and two included layouts. Each included layout
 * is wrapped in its own binding. bind checks the children by ID in order: closeButton, the content
 * include, then the back and next buttons include. Binding the content include also binds that
 * layout's own controls include, so the checks reach three levels deep.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class FragmentTransferMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * Nested binding for the content layout, which itself holds a nested binding for its controls.
   */
  @NonNull
  public final FragmentTransferMainContentBinding fragmentTransferMainContent;

  /**
   * The same back-and-next binding type used by the email setup layout, here under a different ID.
   */
  @NonNull
  public final CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons;

  private FragmentTransferMainBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull FragmentTransferMainContentBinding fragmentTransferMainContent, @NonNull CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentTransferMainContent = fragmentTransferMainContent;
    this.signupAccountCommonBackAndNextButtons = signupAccountCommonBackAndNextButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root has no container layout params and is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_transfer_main, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMainBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup for the error message after a break.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragmentTransferMainContent;
      // Typed as View because the ID marks the root of an included layout.
      View fragmentTransferMainContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTransferMainContent == null) {
        break missingId;
      }
      // Binds the content layout, which in turn binds its controls include. A failure two levels
      // down surfaces here, before the back and next buttons are even looked up.
      FragmentTransferMainContentBinding binding_fragmentTransferMainContent = FragmentTransferMainContentBinding.bind(fragmentTransferMainContent);

      id = R.id.signupAccountCommonBackAndNextButtons;
      View signupAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      // An inner view missing from the buttons include throws from this nested bind, not from the
      // error path below.
      CommonBackAndNextButtonsBinding binding_signupAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signupAccountCommonBackAndNextButtons);

      return new FragmentTransferMainBinding((LinearLayout) rootView, closeButton, binding_fragmentTransferMainContent, binding_signupAccountCommonBackAndNextButtons);
    }
    // Reached only on a break, so the message names one of this layout's three top-level IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
