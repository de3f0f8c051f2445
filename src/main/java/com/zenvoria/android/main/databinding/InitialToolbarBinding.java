/*
 * Binds the initial toolbar layout to two buttons and a title text. inflate loads the layout and
 * delegates to bind. bind finds the home button, title and help button by ID under the root in
 * that order, then returns the binding or throws naming the first one missing.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class InitialToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title sits between the two buttons in field order, and that is also the order in which
   * bind checks them.
   */
  @NonNull
  public final Button toolbarHomeButton;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final Button toolbarHelpButton;

  /**
   * Private, so every instance has three views already checked for null by bind.
   */
  private InitialToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button toolbarHomeButton, @NonNull TextView toolbarTitleText, @NonNull Button toolbarHelpButton) {
    this.rootView = rootView;
    this.toolbarHomeButton = toolbarHomeButton;
    this.toolbarTitleText = toolbarTitleText;
    this.toolbarHelpButton = toolbarHelpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes layout params.
    View root = inflater.inflate(R.layout.initial_toolbar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialToolbarBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so a break can report it.
    int id;
    missingId: {
      // If both the home and help buttons are absent, the error names only toolbarHomeButton,
      // because it is checked first.
      id = R.id.toolbarHomeButton;
      Button toolbarHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomeButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.toolbarHelpButton;
      Button toolbarHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new InitialToolbarBinding((LinearLayout) rootView, toolbarHomeButton, toolbarTitleText, toolbarHelpButton);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
