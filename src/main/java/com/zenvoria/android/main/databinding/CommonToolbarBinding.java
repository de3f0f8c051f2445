/*
 * Wraps common_toolbar, a LinearLayout carrying one ImageButton with id
 * common_toolbar_help_button. The inflate overloads produce the tree and call bind. bind finds the
 * button and returns a binding, or throws a NullPointerException naming the id when the button is
 * absent.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton commonToolbarHelpButton;

  private CommonToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton commonToolbarHelpButton) {
    this.rootView = rootView;
    this.commonToolbarHelpButton = commonToolbarHelpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the toolbar root rather than the
    // parent. addView below attaches it only when attachToParent is true, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_toolbar_help_button;
      ImageButton commonToolbarHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarHelpButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CommonToolbarBinding((LinearLayout) rootView, commonToolbarHelpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
