/*
 * Wraps the layout baseline_first_text_body, whose root view is itself the body TextView, so the
 * root and baselineFirstTextBody refer to the same object. inflate builds the view and forwards to
 * bind, which performs no id lookup and only casts the root.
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

public final class BaselineFirstTextBodyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView baselineFirstTextBody;

  private BaselineFirstTextBodyBinding(@NonNull TextView rootView,
      @NonNull TextView baselineFirstTextBody) {
    this.rootView = rootView;
    this.baselineFirstTextBody = baselineFirstTextBody;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselineFirstTextBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselineFirstTextBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseline_first_text_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselineFirstTextBodyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding that holds null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView baselineFirstTextBody = (TextView) rootView;

    return new BaselineFirstTextBodyBinding((TextView) rootView, baselineFirstTextBody);
  }
}
