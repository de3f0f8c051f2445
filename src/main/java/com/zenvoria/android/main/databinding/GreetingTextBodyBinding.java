/*
 * Binds a layout whose root is itself the single TextView, so no child lookup by ID is needed;
 * bind casts the root and stores it in both fields.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvoria.android.main.R;

public final class GreetingTextBodyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root view.
   */
  @NonNull
  public final TextView greetingTextBody;

  private GreetingTextBodyBinding(@NonNull TextView rootView,
      @NonNull TextView greetingTextBody) {
    this.rootView = rootView;
    this.greetingTextBody = greetingTextBody;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingTextBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingTextBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching happens below.
    View root = inflater.inflate(R.layout.greeting_text_body, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingTextBodyBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the ID lookups used in the other bindings; a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView greetingTextBody = (TextView) rootView;

    return new GreetingTextBodyBinding((TextView) rootView, greetingTextBody);
  }
}
