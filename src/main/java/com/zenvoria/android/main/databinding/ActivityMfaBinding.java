/*
 * Wraps the activity_mfa layout in typed fields, so callers reach its views directly instead of
 * looking each one up by id. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds every required view, wraps the included normalContainer layout in
 * MfaScreenContentBinding, and only then calls the private constructor. Because bind is the only
 * path to the constructor, every @NonNull field of a returned instance points at a view that was
 * actually found.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.BetterViewAnimator;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMfaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final BetterViewAnimator contentAnimator;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * Holds the binding object for the included sub-layout, not the bare View; bind builds it from
   * the view found under the normalContainer id.
   */
  @NonNull
  public final MfaScreenContentBinding normalContainer;

  private ActivityMfaBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button closeButton, @NonNull BetterViewAnimator contentAnimator,
      @NonNull RelativeLayout loadingContainer, @NonNull MfaScreenContentBinding normalContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.contentAnimator = contentAnimator;
    this.loadingContainer = loadingContainer;
    this.normalContainer = normalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMfaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the root are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // is always done by hand. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMfaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // id is set before each lookup, and the first null result breaks out of the block. id then
    // names that view, and any later lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentAnimator;
      BetterViewAnimator contentAnimator = ViewBindings.findChildViewById(rootView, id);
      if (contentAnimator == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.normalContainer;
      View normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }
      MfaScreenContentBinding binding_normalContainer = MfaScreenContentBinding.bind(normalContainer);

      return new ActivityMfaBinding((LinearLayout) rootView, appBarLayout, closeButton,
          contentAnimator, loadingContainer, binding_normalContainer);
    }
    // getResourceName returns the package:id/name form. For example, with no close button the
    // message ends in <package>:id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
