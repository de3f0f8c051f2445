/*
 * Binds a cue layout, a LinearLayout root holding four buttons, into typed fields. Both inflate
 * overloads funnel into bind, which requires every button to be present and throws
 * NullPointerException naming the first one missing. The root is stored twice, as rootView and as
 * activeCuesContainer, so both fields point to the same object.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class StimulusCuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout activeCuesContainer;

  @NonNull
  public final Button semanticCueButton;

  @NonNull
  public final Button phonemicCueButton;

  @NonNull
  public final Button graphemicCueButton;

  @NonNull
  public final Button fullAudioCueButton;

  private StimulusCuesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activeCuesContainer, @NonNull Button semanticCueButton, @NonNull Button phonemicCueButton, @NonNull Button graphemicCueButton, @NonNull Button fullAudioCueButton) {
    this.rootView = rootView;
    this.activeCuesContainer = activeCuesContainer;
    this.semanticCueButton = semanticCueButton;
    this.phonemicCueButton = phonemicCueButton;
    this.graphemicCueButton = graphemicCueButton;
    this.fullAudioCueButton = fullAudioCueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StimulusCuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StimulusCuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters to the inflated root. Attaching happens
    // only through addView below.
    View root = inflater.inflate(R.layout.stimulus_cues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StimulusCuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath the root's children, so a container that is the
      // root itself must be taken by casting. A root that is not a LinearLayout fails at this line
      // with ClassCastException, before any button is checked.
      LinearLayout activeCuesContainer = (LinearLayout) rootView;

      // Lookups run in declaration order. If graphemicCueButton is missing, the semantic and
      // phonemic lookups succeed, id is left at R.id.graphemicCueButton, and the exception names
      // that entry. fullAudioCueButton is then never searched.
      id = R.id.semanticCueButton;
      Button semanticCueButton = ViewBindings.findChildViewById(rootView, id);
      if (semanticCueButton == null) {
        break missingId;
      }

      id = R.id.phonemicCueButton;
      Button phonemicCueButton = ViewBindings.findChildViewById(rootView, id);
      if (phonemicCueButton == null) {
        break missingId;
      }

      id = R.id.graphemicCueButton;
      Button graphemicCueButton = ViewBindings.findChildViewById(rootView, id);
      if (graphemicCueButton == null) {
        break missingId;
      }

      id = R.id.fullAudioCueButton;
      Button fullAudioCueButton = ViewBindings.findChildViewById(rootView, id);
      if (fullAudioCueButton == null) {
        break missingId;
      }

      return new StimulusCuesBinding((LinearLayout) rootView, activeCuesContainer, semanticCueButton, phonemicCueButton, graphemicCueButton, fullAudioCueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
