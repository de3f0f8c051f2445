/*
 * Binds the signiup_since_screen_title_block layout, a LinearLayout root containing one TextView
 * with id signupSinceTitle. inflate creates the view and passes it to bind. bind checks that the
 * title exists before returning a binding holding both references.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class SigniupSinceScreenTitleBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title must sit below the root, since the lookup never matches the root itself.
   */
  @NonNull
  public final TextView signupSinceTitle;

  private SigniupSinceScreenTitleBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView signupSinceTitle) {
    this.rootView = rootView;
    this.signupSinceTitle = signupSinceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigniupSinceScreenTitleBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigniupSinceScreenTitleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is left to the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.signiup_since_screen_title_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigniupSinceScreenTitleBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signupSinceTitle;
      TextView signupSinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupSinceTitle == null) {
        break missingId;
      }

      // The cast comes only after the title is found, so a root of the wrong type fails with
      // ClassCastException only when the child is present.
      return new SigniupSinceScreenTitleBlockBinding((LinearLayout) rootView, signupSinceTitle);
    }
    // signupSinceTitle is the only id that can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
