/*
 * Binds the activity_reports layout: a DrawerLayout root reused as helpDrawer, holding a toolbar
 * and a help screen, each wrapped by its own binding class, plus a FrameLayout container. bind
 * fails at once with a NullPointerException naming the first missing ID.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

/**
 * All references are non-null and fixed at construction by bind.
 */
public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout helpDrawer;

  @NonNull
  public final InitialToolbarBinding reportsToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HelpScreenBinding helpScreen;

  private ActivityReportsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout helpDrawer, @NonNull InitialToolbarBinding reportsToolbar, @NonNull FrameLayout container, @NonNull HelpScreenBinding helpScreen) {
    this.rootView = rootView;
    this.helpDrawer = helpDrawer;
    this.reportsToolbar = reportsToolbar;
    this.container = container;
    this.helpScreen = helpScreen;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the code below does so when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // helpDrawer needs no lookup: it is the root cast to DrawerLayout, so the root must be one.
      DrawerLayout helpDrawer = (DrawerLayout) rootView;

      id = R.id.reportsToolbar;
      // The toolbar comes back as a plain View and is handed to InitialToolbarBinding.bind before
      // its field is set.
      View reportsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reportsToolbar == null) {
        break missingId;
      }
      InitialToolbarBinding binding_reportsToolbar = InitialToolbarBinding.bind(reportsToolbar);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.helpScreen;
      // helpScreen follows the same pattern through HelpScreenBinding.
      View helpScreen = ViewBindings.findChildViewById(rootView, id);
      if (helpScreen == null) {
        break missingId;
      }
      HelpScreenBinding binding_helpScreen = HelpScreenBinding.bind(helpScreen);

      return new ActivityReportsBinding((DrawerLayout) rootView, helpDrawer, binding_reportsToolbar, container, binding_helpScreen);
    }
    // Reached only on a break, with id still set to the absent view, for example R.id.container if
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
