/*
 * Wraps the layout baseline_first_text_title, whose root element is the title TextView itself, so
 * getRoot and baselineFirstTextTitle return the same view. Both inflate overloads end in bind,
 * which does no child lookup and simply casts the root.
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

public final class BaselineFirstTextTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView baselineFirstTextTitle;

  private BaselineFirstTextTitleBinding(@NonNull TextView rootView,
      @NonNull TextView baselineFirstTextTitle) {
    this.rootView = rootView;
    this.baselineFirstTextTitle = baselineFirstTextTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselineFirstTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselineFirstTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only shapes layout params.
    // The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.baseline_first_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselineFirstTextTitleBinding bind(@NonNull View rootView) {
    // A null root would otherwise slip through the casts unnoticed and produce a binding of null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView baselineFirstTextTitle = (TextView) rootView;

    return new BaselineFirstTextTitleBinding((TextView) rootView, baselineFirstTextTitle);
  }
}
