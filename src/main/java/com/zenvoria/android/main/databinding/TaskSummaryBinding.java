/*
 * Binds a summary layout with a LinearLayout root: an included toolbar bound through
 * InitialToolbarBinding, an image, two message texts, a ProgressBar and two buttons. Inflation and
 * direct binding both finish in bind. It checks seven IDs in order and throws NullPointerException
 * naming the first one absent, so a returned instance always has every field set.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class TaskSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the toolbar's nested binding rather than a View, so the toolbar's children are reached
   * through this object's fields.
   */
  @NonNull
  public final InitialToolbarBinding assessmentTaskIntermediateFeedbackToolbar;

  @NonNull
  public final ImageView cathyImage;

  @NonNull
  public final TextView messageText1;

  @NonNull
  public final TextView messageText2;

  @NonNull
  public final ProgressBar sessionAccuracyBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private TaskSummaryBinding(@NonNull LinearLayout rootView, @NonNull InitialToolbarBinding assessmentTaskIntermediateFeedbackToolbar, @NonNull ImageView cathyImage, @NonNull TextView messageText1, @NonNull TextView messageText2, @NonNull ProgressBar sessionAccuracyBar, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.assessmentTaskIntermediateFeedbackToolbar = assessmentTaskIntermediateFeedbackToolbar;
    this.cathyImage = cathyImage;
    this.messageText1 = messageText1;
    this.messageText2 = messageText2;
    this.sessionAccuracyBar = sessionAccuracyBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and parent only supplies layout parameters. It is
    // added to parent only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.task_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSummaryBinding bind(@NonNull View rootView) {
    int id;
    // If only secondaryButton is missing, the toolbar bind and the five lookups before it succeed.
    // id ends at R.id.secondaryButton, and the throw below reports that name.
    missingId: {
      id = R.id.assessmentTaskIntermediateFeedbackToolbar;
      View assessmentTaskIntermediateFeedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (assessmentTaskIntermediateFeedbackToolbar == null) {
        break missingId;
      }
      // The toolbar bind runs before the remaining lookups, so a missing view inside the toolbar
      // layout throws from InitialToolbarBinding. This happens even when cathyImage or the buttons
      // are also missing here.
      InitialToolbarBinding binding_assessmentTaskIntermediateFeedbackToolbar = InitialToolbarBinding.bind(assessmentTaskIntermediateFeedbackToolbar);

      id = R.id.cathyImage;
      ImageView cathyImage = ViewBindings.findChildViewById(rootView, id);
      if (cathyImage == null) {
        break missingId;
      }

      id = R.id.messageText1;
      TextView messageText1 = ViewBindings.findChildViewById(rootView, id);
      if (messageText1 == null) {
        break missingId;
      }

      id = R.id.messageText2;
      TextView messageText2 = ViewBindings.findChildViewById(rootView, id);
      if (messageText2 == null) {
        break missingId;
      }

      id = R.id.sessionAccuracyBar;
      ProgressBar sessionAccuracyBar = ViewBindings.findChildViewById(rootView, id);
      if (sessionAccuracyBar == null) {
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

      // The root is cast to LinearLayout only after every lookup has passed. A root of another
      // class fails here with ClassCastException.
      return new TaskSummaryBinding((LinearLayout) rootView, binding_assessmentTaskIntermediateFeedbackToolbar, cathyImage, messageText1, messageText2, sessionAccuracyBar, primaryButton, secondaryButton);
    }
    // The numeric ID is mapped back to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
