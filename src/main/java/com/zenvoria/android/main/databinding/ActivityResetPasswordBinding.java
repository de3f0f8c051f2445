/*
 * Exposes the views of the activity_reset_password layout as typed fields. Inflation goes through
 * bind, which verifies each required child and wraps the included normalContainer layout in
 * ResetPasswordContentBinding before building the instance. The private constructor means an
 * instance only exists after every required view was found, so no field is null.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so a tree with a different root type throws ClassCastException.
   */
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
   * Stores the sub-layout's binding object, built by bind from the view carrying the
   * normalContainer id.
   */
  @NonNull
  public final ResetPasswordContentBinding normalContainer;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button closeButton,
      @NonNull BetterViewAnimator contentAnimator, @NonNull RelativeLayout loadingContainer,
      @NonNull ResetPasswordContentBinding normalContainer) {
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
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from its layout_ attributes
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater create matching layout params, while attaching stays
    // manual. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Setting id before every lookup lets the first null result break out with id still
    // identifying the absent view. No further lookups or construction happen after that.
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
      // Reached only after the view was confirmed non-null, so the nested bind never receives
      // null.
      ResetPasswordContentBinding binding_normalContainer = ResetPasswordContentBinding.bind(normalContainer);

      return new ActivityResetPasswordBinding((LinearLayout) rootView, appBarLayout, closeButton,
          contentAnimator, loadingContainer, binding_normalContainer);
    }
    // Converts the numeric id into the package:id/name form, such as <package>:id/contentAnimator,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
