package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zenvoria.android.main.R;

/**
 * Wraps the fragment_reports layout: a TabLayout and a ViewPager under a LinearLayout root.
 * inflate creates the tree, and bind resolves both children by id, returning only when both exist.
 * Neither field is changed after construction.
 */
public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Material TabLayout found under the tabLayout id; any other view class under that id fails
   * the assignment in bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager reportsViewPager;

  private FragmentReportsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager reportsViewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.reportsViewPager = reportsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. A
    // requested attach then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    int id;
    // tabLayout is checked before reportsViewPager, so if both are absent the error names
    // tabLayout.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.reportsViewPager;
      ViewPager reportsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (reportsViewPager == null) {
        break missingId;
      }

      return new FragmentReportsBinding((LinearLayout) rootView, tabLayout, reportsViewPager);
    }
    // The message carries the full resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
