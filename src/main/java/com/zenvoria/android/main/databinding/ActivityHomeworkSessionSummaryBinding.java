/*
 * Binds the activity_homework_session_summary layout, whose root is a DrawerLayout exposed both as
 * the root and as activityDrawer. inflate builds the tree; bind then finds the toolbar buttons and
 * title, a loading progress bar, the percentage text, a result progress bar, the info text and two
 * action buttons, all plain views with no nested bindings. A missing ID ends the lookup at that
 * view and raises a NullPointerException naming it, so every ID must stay in the layout.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

/**
 * Fields are final and non-null, filled only through the private constructor from bind.
 */
public final class ActivityHomeworkSessionSummaryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout activityDrawer;

  @NonNull
  public final Button toolbarHomeButton;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final Button toolbarHelpButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ProgressBar resultProgressBar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button primaryActionButton;

  @NonNull
  public final Button secondaryActionButton;

  private ActivityHomeworkSessionSummaryBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityDrawer, @NonNull Button toolbarHomeButton, @NonNull TextView toolbarTitleText, @NonNull Button toolbarHelpButton, @NonNull ProgressBar loadingProgress, @NonNull TextView percentageText, @NonNull ProgressBar resultProgressBar, @NonNull TextView infoText, @NonNull Button primaryActionButton, @NonNull Button secondaryActionButton) {
    this.rootView = rootView;
    this.activityDrawer = activityDrawer;
    this.toolbarHomeButton = toolbarHomeButton;
    this.toolbarTitleText = toolbarTitleText;
    this.toolbarHelpButton = toolbarHelpButton;
    this.loadingProgress = loadingProgress;
    this.percentageText = percentageText;
    this.resultProgressBar = resultProgressBar;
    this.infoText = infoText;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkSessionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkSessionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is applied by hand below, and true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_homework_session_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkSessionSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id pointing at the first absent
    // view; lookups run in field order.
    missingId: {
      // The root itself serves as activityDrawer, so it needs no lookup; a root that is not a
      // DrawerLayout throws ClassCastException here, before any child lookup.
      DrawerLayout activityDrawer = (DrawerLayout) rootView;

      id = R.id.toolbarHomeButton;
      Button toolbarHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomeButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.toolbarHelpButton;
      Button toolbarHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpButton == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.resultProgressBar;
      ProgressBar resultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resultProgressBar == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      Button primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as activityDrawer, so both fields hold
      // the same object.
      return new ActivityHomeworkSessionSummaryBinding((DrawerLayout) rootView, activityDrawer, toolbarHomeButton, toolbarTitleText, toolbarHelpButton, loadingProgress, percentageText, resultProgressBar, infoText, primaryActionButton, secondaryActionButton);
    }
    // Runs only after a break; if infoText is missing, for example, the message names its full
    // resource, such as package:id/infoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
