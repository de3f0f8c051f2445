/*
 * Wraps the inflated error-button layout in typed references to its views. The two inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each required child by id
 * and either builds the binding or throws an exception naming the first id it could not find. The
 * root must be a RelativeLayout, and that same root object is exposed both through getRoot and
 * through the container field.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class PatientInClinicianAppErrorButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RelativeLayout baselineSecondFooterButtonContainer;

  @NonNull
  public final Button getAppButton;

  private PatientInClinicianAppErrorButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton,
      @NonNull RelativeLayout baselineSecondFooterButtonContainer,
      @NonNull Button getAppButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.baselineSecondFooterButtonContainer = baselineSecondFooterButtonContainer;
    this.getAppButton = getAppButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientInClinicianAppErrorButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientInClinicianAppErrorButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives the layout's own root; when attaching is
    // requested, addView runs next, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_in_clinician_app_error_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientInClinicianAppErrorButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // message below names that view; for example, a missing getAppButton leaves id at
    // R.id.getAppButton.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast runs before getAppButton is checked, so a root of another type throws
      // ClassCastException even when getAppButton is also missing.
      RelativeLayout baselineSecondFooterButtonContainer = (RelativeLayout) rootView;

      id = R.id.getAppButton;
      Button getAppButton = ViewBindings.findChildViewById(rootView, id);
      if (getAppButton == null) {
        break missingId;
      }

      return new PatientInClinicianAppErrorButtonBinding((RelativeLayout) rootView, backButton,
          baselineSecondFooterButtonContainer, getAppButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
