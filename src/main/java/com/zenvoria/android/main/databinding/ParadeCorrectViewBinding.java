/*
 * Wraps the parade_correct_view layout. The binding holds only its LinearLayout root, because no
 * child views are referenced. Both inflate paths end in bind, which checks the view for null and
 * casts it.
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

public final class ParadeCorrectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ParadeCorrectViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParadeCorrectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParadeCorrectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; addView does any
    // attaching afterwards.
    View root = inflater.inflate(R.layout.parade_correct_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParadeCorrectViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is on the argument itself, and a null view
    // throws a NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new ParadeCorrectViewBinding((LinearLayout) rootView);
  }
}
