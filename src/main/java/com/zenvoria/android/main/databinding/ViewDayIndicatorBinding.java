/*
 * Binds a FrameLayout holding three background views and a day text into typed fields. Inflation
 * and direct binding both go through bind. It finds the four children in order and throws
 * NullPointerException naming the first ID missing, so a returned binding always holds all four.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class ViewDayIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three backgrounds are typed as plain View, so a child of any view class with these IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View therapyDoneBackground;

  @NonNull
  public final View noTherapyDoneBackground;

  @NonNull
  public final View todayBackground;

  @NonNull
  public final TextView dayText;

  private ViewDayIndicatorBinding(@NonNull FrameLayout rootView, @NonNull View therapyDoneBackground, @NonNull View noTherapyDoneBackground, @NonNull View todayBackground, @NonNull TextView dayText) {
    this.rootView = rootView;
    this.therapyDoneBackground = therapyDoneBackground;
    this.noTherapyDoneBackground = noTherapyDoneBackground;
    this.todayBackground = todayBackground;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent supplying only layout parameters. It is added
    // to parent only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_day_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break reports the right view. For example, if
    // todayBackground is missing, the first two backgrounds are found, id stays at
    // R.id.todayBackground, and dayText is never searched.
    missingId: {
      id = R.id.therapyDoneBackground;
      View therapyDoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (therapyDoneBackground == null) {
        break missingId;
      }

      id = R.id.noTherapyDoneBackground;
      View noTherapyDoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (noTherapyDoneBackground == null) {
        break missingId;
      }

      id = R.id.todayBackground;
      View todayBackground = ViewBindings.findChildViewById(rootView, id);
      if (todayBackground == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // Only this cast requires the root to be a FrameLayout; any other root class fails here with
      // ClassCastException.
      return new ViewDayIndicatorBinding((FrameLayout) rootView, therapyDoneBackground, noTherapyDoneBackground, todayBackground, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
