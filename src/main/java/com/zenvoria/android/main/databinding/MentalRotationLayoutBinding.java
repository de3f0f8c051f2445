/*
 * Keeps typed references to the views of the mental_rotation_layout layout, whose root is a
 * LinearLayout. Inflation goes through bind, which searches for six required children by ID. If
 * all six are found, bind builds the binding; if not, it throws a NullPointerException naming the
 * first one missing.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class MentalRotationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; it comes from the cast in bind, not from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choiceContainer;

  /**
   * Typed as plain View, so bind accepts any view class for this ID, and callers get only View
   * methods without their own cast.
   */
  @NonNull
  public final View choiceView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final LinearLayout responseContainer;

  @NonNull
  public final TextView tapToSeeBiggerView;

  private MentalRotationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choiceContainer, @NonNull View choiceView,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout questionContainer,
      @NonNull LinearLayout responseContainer, @NonNull TextView tapToSeeBiggerView) {
    this.rootView = rootView;
    this.choiceContainer = choiceContainer;
    this.choiceView = choiceView;
    this.imageContainer = imageContainer;
    this.questionContainer = questionContainer;
    this.responseContainer = responseContainer;
    this.tapToSeeBiggerView = tapToSeeBiggerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentalRotationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentalRotationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the parent, if any,
    // only supplies layout parameters, and addView does any attaching.
    View root = inflater.inflate(R.layout.mental_rotation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches children in a fixed order and stops at the first one missing, so with several absent
   * views only the first in this order is named.
   */
  @NonNull
  public static MentalRotationLayoutBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.choice_container;
      LinearLayout choiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (choiceContainer == null) {
        break missingId;
      }

      id = R.id.choice_view;
      View choiceView = ViewBindings.findChildViewById(rootView, id);
      if (choiceView == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.response_container;
      LinearLayout responseContainer = ViewBindings.findChildViewById(rootView, id);
      if (responseContainer == null) {
        break missingId;
      }

      id = R.id.tapToSeeBiggerView;
      TextView tapToSeeBiggerView = ViewBindings.findChildViewById(rootView, id);
      if (tapToSeeBiggerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new MentalRotationLayoutBinding((LinearLayout) rootView, choiceContainer, choiceView,
          imageContainer, questionContainer, responseContainer, tapToSeeBiggerView);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
