/*
 * Gives typed access to the views of the remove-patient dialog layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up eleven
 * required ids in a fixed order and returns an instance only when every one is found. Otherwise it
 * throws with the name of the first missing id. The layout mixes framework views with the
 * project's CtButton and BetterViewAnimator types, and each is held by its exact type.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.BetterViewAnimator;
import com.zenvoria.android.main.ui.CtButton;

public final class DialogRemovePatientBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final, set once by the private constructor, and non-null because
   * bind rejects any absent view before construction.
   */
  @NonNull
  public final CtButton backButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final TextView manageCliniciansChooseError;

  @NonNull
  public final LinearLayout noPatientsContainer;

  @NonNull
  public final LinearLayout normalContainer;

  @NonNull
  public final RecyclerView patientsList;

  @NonNull
  public final CtButton removeButton;

  @NonNull
  public final RelativeLayout removingError;

  @NonNull
  public final BetterViewAnimator screenAnimator;

  @NonNull
  public final LinearLayout successContainer;

  /**
   * Only bind calls this, with views it has already confirmed exist; the constructor itself stores
   * them without checks.
   */
  private DialogRemovePatientBinding(@NonNull LinearLayout rootView, @NonNull CtButton backButton,
      @NonNull TextView descriptionTextView, @NonNull RelativeLayout loadingContainer,
      @NonNull TextView manageCliniciansChooseError, @NonNull LinearLayout noPatientsContainer,
      @NonNull LinearLayout normalContainer, @NonNull RecyclerView patientsList,
      @NonNull CtButton removeButton, @NonNull RelativeLayout removingError,
      @NonNull BetterViewAnimator screenAnimator, @NonNull LinearLayout successContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionTextView = descriptionTextView;
    this.loadingContainer = loadingContainer;
    this.manageCliniciansChooseError = manageCliniciansChooseError;
    this.noPatientsContainer = noPatientsContainer;
    this.normalContainer = normalContainer;
    this.patientsList = patientsList;
    this.removeButton = removeButton;
    this.removingError = removingError;
    this.screenAnimator = screenAnimator;
    this.successContainer = successContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DialogRemovePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the returned view is the layout root that bind needs, while the
    // parent still decides its layout parameters.
    View root = inflater.inflate(R.layout.dialog_remove_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's declared type must match the view in the layout, or the assignment fails with a
   * ClassCastException. A root that is not a LinearLayout fails the same way at the final cast.
   */
  @NonNull
  public static DialogRemovePatientBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return with id holding the failed lookup, so the code after the block
    // knows which view to report.
    missingId: {
      id = R.id.back_button;
      CtButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.manage_clinicians_choose_error;
      TextView manageCliniciansChooseError = ViewBindings.findChildViewById(rootView, id);
      if (manageCliniciansChooseError == null) {
        break missingId;
      }

      id = R.id.no_patients_container;
      LinearLayout noPatientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPatientsContainer == null) {
        break missingId;
      }

      id = R.id.normal_container;
      LinearLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.patients_list;
      RecyclerView patientsList = ViewBindings.findChildViewById(rootView, id);
      if (patientsList == null) {
        break missingId;
      }

      id = R.id.remove_button;
      CtButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.removing_error;
      RelativeLayout removingError = ViewBindings.findChildViewById(rootView, id);
      if (removingError == null) {
        break missingId;
      }

      id = R.id.screen_animator;
      BetterViewAnimator screenAnimator = ViewBindings.findChildViewById(rootView, id);
      if (screenAnimator == null) {
        break missingId;
      }

      id = R.id.success_container;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view, so every argument is non-null.
      return new DialogRemovePatientBinding((LinearLayout) rootView, backButton, descriptionTextView,
          loadingContainer, manageCliniciansChooseError, noPatientsContainer, normalContainer,
          patientsList, removeButton, removingError, screenAnimator, successContainer);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
