/*
 * Binds a week row: a LinearLayout root holding seven DayIndicatorView children, one per field
 * from sunday to saturday. Both inflate overloads end in bind. It looks the days up in order
 * starting with sunday and throws NullPointerException naming the first one missing, so a returned
 * binding has all seven set.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.homescreen.widget.DayIndicatorView;
import com.zenvoria.android.main.R;

public final class ViewWeekIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each day is typed as DayIndicatorView, so the generic lookup in bind casts on assignment. A
   * child with a day ID but another class fails with ClassCastException, not the missing-ID error.
   */
  @NonNull
  public final DayIndicatorView sunday;

  @NonNull
  public final DayIndicatorView monday;

  @NonNull
  public final DayIndicatorView tuesday;

  @NonNull
  public final DayIndicatorView wednesday;

  @NonNull
  public final DayIndicatorView thursday;

  @NonNull
  public final DayIndicatorView friday;

  @NonNull
  public final DayIndicatorView saturday;

  private ViewWeekIndicatorBinding(@NonNull LinearLayout rootView, @NonNull DayIndicatorView sunday, @NonNull DayIndicatorView monday, @NonNull DayIndicatorView tuesday, @NonNull DayIndicatorView wednesday, @NonNull DayIndicatorView thursday, @NonNull DayIndicatorView friday, @NonNull DayIndicatorView saturday) {
    this.rootView = rootView;
    this.sunday = sunday;
    this.monday = monday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.thursday = thursday;
    this.friday = friday;
    this.saturday = saturday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because attachToRoot is false. The root joins parent
    // only through addView below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_week_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Only the first gap is reported. If wednesday and friday are both missing, sunday through
    // tuesday are found, the break happens at wednesday, and friday is never looked up.
    missingId: {
      id = R.id.sunday;
      DayIndicatorView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.monday;
      DayIndicatorView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      DayIndicatorView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      DayIndicatorView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.thursday;
      DayIndicatorView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.friday;
      DayIndicatorView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.saturday;
      DayIndicatorView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven days are found; a root of another
      // class fails here.
      return new ViewWeekIndicatorBinding((LinearLayout) rootView, sunday, monday, tuesday, wednesday, thursday, friday, saturday);
    }
    // The last assigned id is turned back into its resource name, so the message names the missing
    // day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
