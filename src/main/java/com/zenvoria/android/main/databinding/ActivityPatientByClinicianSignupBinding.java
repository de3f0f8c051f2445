/*
 * Binds the activity_patient_by_clinician_signup layout to typed fields. The inflate overloads
 * create the tree and pass its root to bind. bind checks each required child in a fixed order and
 * wraps the included back-and-next buttons layout in CommonBackAndNextButtonsBinding. A missing
 * view stops the process with a NullPointerException that names it. Instances exist only through
 * bind, since the constructor is private, so every field is non-null once one is returned.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPatientByClinicianSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * A nested binding object for the included buttons layout; the field itself is never a plain
   * View.
   */
  @NonNull
  public final CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons;

  private ActivityPatientByClinicianSignupBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button closeButton,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout loadingIndicator,
      @NonNull CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.loadingIndicator = loadingIndicator;
    this.signupAccountCommonBackAndNextButtons = signupAccountCommonBackAndNextButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientByClinicianSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unapplied, because
    // LayoutInflater needs a parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientByClinicianSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attaching is wanted, and the addView below does the
    // attaching. A null parent combined with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_patient_by_clinician_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientByClinicianSignupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Each id assignment happens before its lookup. On the first null, break leaves the block with
    // id still holding the missing view's id, skipping construction.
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

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The resource id uses snake_case while the field is camelCase. A failure here therefore
      // reports signup_account_common_back_and_next_buttons in the message.
      id = R.id.signup_account_common_back_and_next_buttons;
      View signupAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      // Runs only after the container view is known to exist, so the nested bind always receives a
      // non-null view.
      CommonBackAndNextButtonsBinding binding_signupAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signupAccountCommonBackAndNextButtons);

      return new ActivityPatientByClinicianSignupBinding((LinearLayout) rootView, appBarLayout,
          closeButton, contentContainer, loadingIndicator,
          binding_signupAccountCommonBackAndNextButtons);
    }
    // Resolves the numeric id to its package:id/name string, for example
    // <package>:id/loadingIndicator, so the exception shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
