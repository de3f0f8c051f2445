/*
 * Binds a replay-button layout whose LinearLayout root contains one image button. bind resolves
 * that button by id and exposes the root twice, once through getRoot and once as the container
 * field. A missing button raises an exception naming its id.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class PatternReplayButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton replayButton;

  /**
   * Refers to the same object as rootView, since bind fills both from the cast root.
   */
  @NonNull
  public final LinearLayout replayButtonContainer;

  private PatternReplayButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton replayButton, @NonNull LinearLayout replayButtonContainer) {
    this.rootView = rootView;
    this.replayButton = replayButton;
    this.replayButtonContainer = replayButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternReplayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternReplayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when requested, is done through addView, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.pattern_replay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternReplayButtonBinding bind(@NonNull View rootView) {
    int id;
    // The only way to reach the throw below is a missing replay_button, so the message always
    // names that id.
    missingId: {
      id = R.id.replay_button;
      ImageButton replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      // The cast comes after the button lookup, so a root of another type throws
      // ClassCastException only once the button has been found.
      LinearLayout replayButtonContainer = (LinearLayout) rootView;

      return new PatternReplayButtonBinding((LinearLayout) rootView, replayButton,
          replayButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
