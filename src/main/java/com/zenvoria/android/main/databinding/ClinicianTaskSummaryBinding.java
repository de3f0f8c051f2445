/*
 * Wraps clinician_task_summary, a LinearLayout that holds an included toolbar, a set of TextViews
 * for summary figures, a session accuracy ProgressBar and three Buttons. inflate builds the tree
 * and hands it to bind, which resolves every child by id in a fixed order and returns a binding
 * only when all fourteen are found. The toolbar is exposed as a nested InitialToolbarBinding
 * rather than as a raw view, so its own child views are reached through that object. Any absent id
 * stops bind with a NullPointerException naming that id.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class ClinicianTaskSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar layout, built inside bind from the view found under
   * assessmentTaskIntermediateFeedbackToolbar.
   */
  @NonNull
  public final InitialToolbarBinding assessmentTaskIntermediateFeedbackToolbar;

  @NonNull
  public final TextView taskSummaryTitle;

  @NonNull
  public final TextView taskSummaryLevels;

  @NonNull
  public final TextView noOfItemsCompleted;

  @NonNull
  public final TextView average;

  @NonNull
  public final TextView minimum;

  @NonNull
  public final TextView maximum;

  @NonNull
  public final TextView baseline;

  @NonNull
  public final TextView dateSet;

  @NonNull
  public final TextView accuracyValue;

  /**
   * Set independently of accuracyValue; the binding only holds references and does not keep their
   * values in step.
   */
  @NonNull
  public final ProgressBar sessionAccuracyBar;

  @NonNull
  public final Button newBaseline;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private, so instances come only from bind after every view has been resolved.
   */
  private ClinicianTaskSummaryBinding(@NonNull LinearLayout rootView, @NonNull InitialToolbarBinding assessmentTaskIntermediateFeedbackToolbar, @NonNull TextView taskSummaryTitle, @NonNull TextView taskSummaryLevels, @NonNull TextView noOfItemsCompleted, @NonNull TextView average, @NonNull TextView minimum, @NonNull TextView maximum, @NonNull TextView baseline, @NonNull TextView dateSet, @NonNull TextView accuracyValue, @NonNull ProgressBar sessionAccuracyBar, @NonNull Button newBaseline, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.assessmentTaskIntermediateFeedbackToolbar = assessmentTaskIntermediateFeedbackToolbar;
    this.taskSummaryTitle = taskSummaryTitle;
    this.taskSummaryLevels = taskSummaryLevels;
    this.noOfItemsCompleted = noOfItemsCompleted;
    this.average = average;
    this.minimum = minimum;
    this.maximum = maximum;
    this.baseline = baseline;
    this.dateSet = dateSet;
    this.accuracyValue = accuracyValue;
    this.sessionAccuracyBar = sessionAccuracyBar;
    this.newBaseline = newBaseline;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianTaskSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianTaskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only contributes layout params. addView
    // below attaches the root when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.clinician_task_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianTaskSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assessmentTaskIntermediateFeedbackToolbar;
      // Found as a plain View because it is the root of an included layout. Its typed children
      // come from the nested bind in the next step.
      View assessmentTaskIntermediateFeedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (assessmentTaskIntermediateFeedbackToolbar == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything this call throws takes effect before the
      // later ids are checked.
      InitialToolbarBinding binding_assessmentTaskIntermediateFeedbackToolbar = InitialToolbarBinding.bind(assessmentTaskIntermediateFeedbackToolbar);

      // From here each lookup follows declaration order. If, say, average and maximum are both
      // absent, the block breaks with id equal to R.id.average, so the message names average and
      // maximum is never searched.
      id = R.id.taskSummaryTitle;
      TextView taskSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskSummaryTitle == null) {
        break missingId;
      }

      id = R.id.taskSummaryLevels;
      TextView taskSummaryLevels = ViewBindings.findChildViewById(rootView, id);
      if (taskSummaryLevels == null) {
        break missingId;
      }

      id = R.id.noOfItemsCompleted;
      TextView noOfItemsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (noOfItemsCompleted == null) {
        break missingId;
      }

      id = R.id.average;
      TextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.minimum;
      TextView minimum = ViewBindings.findChildViewById(rootView, id);
      if (minimum == null) {
        break missingId;
      }

      id = R.id.maximum;
      TextView maximum = ViewBindings.findChildViewById(rootView, id);
      if (maximum == null) {
        break missingId;
      }

      id = R.id.baseline;
      TextView baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.dateSet;
      TextView dateSet = ViewBindings.findChildViewById(rootView, id);
      if (dateSet == null) {
        break missingId;
      }

      id = R.id.accuracyValue;
      TextView accuracyValue = ViewBindings.findChildViewById(rootView, id);
      if (accuracyValue == null) {
        break missingId;
      }

      id = R.id.sessionAccuracyBar;
      ProgressBar sessionAccuracyBar = ViewBindings.findChildViewById(rootView, id);
      if (sessionAccuracyBar == null) {
        break missingId;
      }

      id = R.id.newBaseline;
      Button newBaseline = ViewBindings.findChildViewById(rootView, id);
      if (newBaseline == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // All fourteen references are passed in the order of the constructor's parameters, and the
      // toolbar slot receives the nested binding rather than the raw view.
      return new ClinicianTaskSummaryBinding((LinearLayout) rootView, binding_assessmentTaskIntermediateFeedbackToolbar, taskSummaryTitle, taskSummaryLevels, noOfItemsCompleted, average, minimum, maximum, baseline, dateSet, accuracyValue, sessionAccuracyBar, newBaseline, primaryButton, secondaryButton);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
