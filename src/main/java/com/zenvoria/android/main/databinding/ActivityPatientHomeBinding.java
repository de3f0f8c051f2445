/*
 * Binds the activity_patient_home layout, whose root is a DrawerLayout, to typed fields for its
 * toolbar controls, fragment containers, help content and a second drawer. inflate builds the tree
 * and calls bind. bind looks up the required children one by one, takes the root itself as
 * helpDrawer, and wraps the includeHelp layout in HelpScreenBinding. A missing child makes bind
 * throw a NullPointerException naming it; otherwise the private constructor receives all the
 * views. Since construction happens only in bind, every field of an instance is non-null.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPatientHomeBinding implements ViewBinding {
  /**
   * The root of the tree, and the same object as helpDrawer; bind passes one reference to both
   * parameters.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ImageView commonToolbarLogo;

  @NonNull
  public final TextView daysToSubscribeText;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not a separate view: bind sets it to the root, so it is identical to the value getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout helpDrawer;

  /**
   * A nested binding created from the view under the includeHelp id, rather than that view itself.
   */
  @NonNull
  public final HelpScreenBinding includeHelp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reportsToolbarButton;

  /**
   * A second DrawerLayout found below the root by lookup, unlike helpDrawer, which is the root.
   */
  @NonNull
  public final DrawerLayout settingsDrawer;

  @NonNull
  public final FrameLayout settingsParentFragmentContainer;

  @NonNull
  public final Button settingsToolbarButton;

  @NonNull
  public final LinearLayout subscribeToolbarButton;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View subscribeToolbarButtonSeparator;

  @NonNull
  public final Button toolbarHelpButton;

  private ActivityPatientHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull ImageView commonToolbarLogo,
      @NonNull TextView daysToSubscribeText, @NonNull FrameLayout fragmentContainer,
      @NonNull DrawerLayout helpDrawer, @NonNull HelpScreenBinding includeHelp,
      @NonNull ProgressBar progressBar, @NonNull Button reportsToolbarButton,
      @NonNull DrawerLayout settingsDrawer,
      @NonNull FrameLayout settingsParentFragmentContainer, @NonNull Button settingsToolbarButton,
      @NonNull LinearLayout subscribeToolbarButton, @NonNull View subscribeToolbarButtonSeparator,
      @NonNull Button toolbarHelpButton) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.commonToolbarLogo = commonToolbarLogo;
    this.daysToSubscribeText = daysToSubscribeText;
    this.fragmentContainer = fragmentContainer;
    this.helpDrawer = helpDrawer;
    this.includeHelp = includeHelp;
    this.progressBar = progressBar;
    this.reportsToolbarButton = reportsToolbarButton;
    this.settingsDrawer = settingsDrawer;
    this.settingsParentFragmentContainer = settingsParentFragmentContainer;
    this.settingsToolbarButton = settingsToolbarButton;
    this.subscribeToolbarButton = subscribeToolbarButton;
    this.subscribeToolbarButtonSeparator = subscribeToolbarButtonSeparator;
    this.toolbarHelpButton = toolbarHelpButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root. The narrower return type lets callers use drawer methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityPatientHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does. Calling this with attachToParent
    // true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_patient_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups follow a fixed order with id set first. The first null result breaks out, leaving id
    // pointing at that missing view.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.commonToolbarLogo;
      ImageView commonToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarLogo == null) {
        break missingId;
      }

      id = R.id.daysToSubscribeText;
      TextView daysToSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (daysToSubscribeText == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root itself cannot be
      // found that way and is cast instead. No id is set here, so a wrong root type fails as
      // ClassCastException, not as a missing view.
      DrawerLayout helpDrawer = (DrawerLayout) rootView;

      id = R.id.includeHelp;
      View includeHelp = ViewBindings.findChildViewById(rootView, id);
      if (includeHelp == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, before progressBar is checked. Anything this call
      // throws stops bind before the later lookups happen.
      HelpScreenBinding binding_includeHelp = HelpScreenBinding.bind(includeHelp);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportsToolbarButton;
      Button reportsToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (reportsToolbarButton == null) {
        break missingId;
      }

      id = R.id.settingsDrawer;
      // Found under the root like the other children, so a nested DrawerLayout is required for
      // bind to succeed.
      DrawerLayout settingsDrawer = ViewBindings.findChildViewById(rootView, id);
      if (settingsDrawer == null) {
        break missingId;
      }

      id = R.id.settingsParentFragmentContainer;
      FrameLayout settingsParentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsParentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settingsToolbarButton;
      Button settingsToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbarButton == null) {
        break missingId;
      }

      id = R.id.subscribeToolbarButton;
      LinearLayout subscribeToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToolbarButton == null) {
        break missingId;
      }

      id = R.id.subscribeToolbarButtonSeparator;
      View subscribeToolbarButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToolbarButtonSeparator == null) {
        break missingId;
      }

      id = R.id.toolbarHelpButton;
      Button toolbarHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpButton == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as helpDrawer.
      return new ActivityPatientHomeBinding((DrawerLayout) rootView, appBarLayout2,
          commonToolbarLogo, daysToSubscribeText, fragmentContainer, helpDrawer, binding_includeHelp,
          progressBar, reportsToolbarButton, settingsDrawer, settingsParentFragmentContainer,
          settingsToolbarButton, subscribeToolbarButton, subscribeToolbarButtonSeparator,
          toolbarHelpButton);
    }
    // For example, if the toolbar help button is absent, id is R.id.toolbarHelpButton and the
    // message ends in <package>:id/toolbarHelpButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
