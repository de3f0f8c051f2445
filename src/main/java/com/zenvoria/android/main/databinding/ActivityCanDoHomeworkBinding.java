/*
 * Binds the activity_can_do_homework layout. inflate builds the view tree, and bind looks up each
 * required child by ID, wrapping the normal container and the back and next buttons in their own
 * binding classes. bind stops at the first missing view and throws a NullPointerException naming
 * its resource, so the layout must keep every ID used here.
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
import com.zenvoria.android.main.ui.BetterViewAnimator;

/**
 * Holds non-null references to the root and five children, set once in the private constructor, so
 * instances come only from bind.
 */
public final class ActivityCanDoHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final BetterViewAnimator contentAnimator;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final CanDoHomeworkContainerBinding normalContainer;

  @NonNull
  public final CommonBackAndNextButtonsBinding signUpAccountCommonBackAndNextButtons;

  private ActivityCanDoHomeworkBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull BetterViewAnimator contentAnimator, @NonNull FrameLayout loadingContainer, @NonNull CanDoHomeworkContainerBinding normalContainer, @NonNull CommonBackAndNextButtonsBinding signUpAccountCommonBackAndNextButtons) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentAnimator = contentAnimator;
    this.loadingContainer = loadingContainer;
    this.normalContainer = normalContainer;
    this.signUpAccountCommonBackAndNextButtons = signUpAccountCommonBackAndNextButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanDoHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanDoHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but false for attach, so attaching happens only in the
    // next step; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_can_do_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanDoHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id holding the view that was
    // missing.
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
      // Found as a plain View, then handed to its own binding class on the next line.
      View normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }
      CanDoHomeworkContainerBinding binding_normalContainer = CanDoHomeworkContainerBinding.bind(normalContainer);

      id = R.id.signUpAccountCommonBackAndNextButtons;
      View signUpAccountCommonBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountCommonBackAndNextButtons == null) {
        break missingId;
      }
      CommonBackAndNextButtonsBinding binding_signUpAccountCommonBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(signUpAccountCommonBackAndNextButtons);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCanDoHomeworkBinding((LinearLayout) rootView, closeButton, contentAnimator, loadingContainer, binding_normalContainer, binding_signUpAccountCommonBackAndNextButtons);
    }
    // Reached only through a break; getResourceName gives the full name, such as
    // package:id/closeButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
