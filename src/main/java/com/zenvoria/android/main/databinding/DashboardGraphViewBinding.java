/*
 * Holds typed references to the dashboard_graph_view layout, whose root is a BetterViewAnimator
 * holding a combined chart and an empty-state block. The inflate overloads create the tree and
 * pass it to bind. bind first takes the root itself as accuracyAnimator, then looks up four
 * children in order and throws a named NullPointerException for the first one missing.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.BetterViewAnimator;
import com.github.mikephil.charting.charts.CombinedChart;

public final class DashboardGraphViewBinding implements ViewBinding {
  @NonNull
  private final BetterViewAnimator rootView;

  /**
   * Always the same object as rootView, because bind uses the root for both.
   */
  @NonNull
  public final BetterViewAnimator accuracyAnimator;

  @NonNull
  public final CombinedChart accuracyCombinedChart;

  @NonNull
  public final LinearLayout accuracyContainer;

  @NonNull
  public final RelativeLayout accuracyEmpty;

  @NonNull
  public final ImageView accuracyEmptyIcon;

  private DashboardGraphViewBinding(@NonNull BetterViewAnimator rootView,
      @NonNull BetterViewAnimator accuracyAnimator, @NonNull CombinedChart accuracyCombinedChart,
      @NonNull LinearLayout accuracyContainer, @NonNull RelativeLayout accuracyEmpty,
      @NonNull ImageView accuracyEmptyIcon) {
    this.rootView = rootView;
    this.accuracyAnimator = accuracyAnimator;
    this.accuracyCombinedChart = accuracyCombinedChart;
    this.accuracyContainer = accuracyContainer;
    this.accuracyEmpty = accuracyEmpty;
    this.accuracyEmptyIcon = accuracyEmptyIcon;
  }

  @Override
  @NonNull
  public BetterViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects; attaching
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_graph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGraphViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing-id check.
    BetterViewAnimator accuracyAnimator = (BetterViewAnimator) rootView;

    int id;
    // The stored id tracks the current lookup. If accuracy_empty is absent, the chart and
    // container lookups pass, the message names accuracy_empty, and accuracy_empty_icon is never
    // searched.
    missingId: {
      id = R.id.accuracy_combined_chart;
      CombinedChart accuracyCombinedChart = ViewBindings.findChildViewById(rootView, id);
      if (accuracyCombinedChart == null) {
        break missingId;
      }

      id = R.id.accuracy_container;
      LinearLayout accuracyContainer = ViewBindings.findChildViewById(rootView, id);
      if (accuracyContainer == null) {
        break missingId;
      }

      id = R.id.accuracy_empty;
      RelativeLayout accuracyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (accuracyEmpty == null) {
        break missingId;
      }

      id = R.id.accuracy_empty_icon;
      ImageView accuracyEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (accuracyEmptyIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public accuracyAnimator
      // field.
      return new DashboardGraphViewBinding((BetterViewAnimator) rootView, accuracyAnimator,
          accuracyCombinedChart, accuracyContainer, accuracyEmpty, accuracyEmptyIcon);
    }
    // getResourceName gives the package:type/entry name of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
