/*
 * Binds the activity_remove_patient layout: a LinearLayout root with a close button, a content
 * animator, a loading container, a normalContainer that is a TextView, and back and next buttons
 * wrapped in CommonBackAndNextButtonsBinding. inflate creates the tree, and bind checks each ID in
 * order, throwing a NullPointerException with the resource name of the first missing view.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.BetterViewAnimator;

/**
 * Every reference is non-null and set once by the private constructor.
 */
public final class ActivityRemovePatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final BetterViewAnimator contentAnimator;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Here normalContainer is a TextView, found directly with no nested binding.
   */
  @NonNull
  public final TextView normalContainer;

  @NonNull
  public final CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons;

  private ActivityRemovePatientBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull BetterViewAnimator contentAnimator, @NonNull FrameLayout loadingContainer, @NonNull TextView normalContainer, @NonNull CommonBackAndNextButtonsBinding signupAccountCommonBackAndNextButtons) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentAnimator = contentAnimator;
    this.loadingContainer = loadingContainer;
    this.normalContainer = normalContainer;
    this.signupAccountCommonBackAndNextButtons = signupAccountCommonBackAndNextButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemovePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemovePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; attachment happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remove_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemovePatientBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error path below report the exact missing view; for
    // example, id is R.id.contentAnimator when that lookup returns null.
    missingId: {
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
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.normalContainer;
      TextView normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.signupAccountCommonBackAndNextButtons;
      // Found as a generic View and passed to CommonBackAndNextButtonsBinding.bind, whose result
      // is what the field stores.
      View signupAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (signupAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      CommonBackAndNextButtonsBinding binding_signupAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signupAccountCommonBackAndNextButtons);

      // Casting the root to LinearLayout throws ClassCastException if the layout root changes
      // type.
      return new ActivityRemovePatientBinding((LinearLayout) rootView, closeButton, contentAnimator, loadingContainer, normalContainer, binding_signupAccountCommonBackAndNextButtons);
    }
    // Reached only by a break; the full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
