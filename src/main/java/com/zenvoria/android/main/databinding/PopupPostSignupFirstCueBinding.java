/*
 * Binds a popup layout that has no referenced children, so the binding carries only its
 * LinearLayout root; inflate creates the layout, and bind checks and casts that root.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvoria.android.main.R;

public final class PopupPostSignupFirstCueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupPostSignupFirstCueBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPostSignupFirstCueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPostSignupFirstCueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_post_signup_first_cue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPostSignupFirstCueBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and casting null succeeds in Java, so without
    // this check a null root would yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any type other than LinearLayout.
    return new PopupPostSignupFirstCueBinding((LinearLayout) rootView);
  }
}
