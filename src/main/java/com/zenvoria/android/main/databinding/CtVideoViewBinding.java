/*
 * Holds typed references to the views of the ct_video_view layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and end in bind, and a
 * caller may also pass an existing tree to bind directly. bind finds each required child by id in
 * a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. On success every reference goes to the private constructor, so a built instance never
 * holds a null field.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class CtVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cathyImageView;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final ConstraintLayout instructionsRightSide;

  @NonNull
  public final ImageView resumeButton;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ConstraintLayout videoPlaceholder;

  @NonNull
  public final VideoView videoView;

  private CtVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cathyImageView,
      @NonNull Guideline guidline, @NonNull ConstraintLayout instructionsRightSide,
      @NonNull ImageView resumeButton, @NonNull FrameLayout videoContainer,
      @NonNull ConstraintLayout videoPlaceholder, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cathyImageView = cathyImageView;
    this.guidline = guidline;
    this.instructionsRightSide = instructionsRightSide;
    this.resumeButton = resumeButton;
    this.videoContainer = videoContainer;
    this.videoPlaceholder = videoPlaceholder;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here.
    // Attaching through addView means bind always gets the layout's own root, not the parent that
    // inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.ct_video_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break id still names the missing view. For
    // example, if guidline is absent the message reports R.id.guidline, and resume_button,
    // video_container and the later ids are never checked.
    missingId: {
      id = R.id.cathyImageView;
      ImageView cathyImageView = ViewBindings.findChildViewById(rootView, id);
      if (cathyImageView == null) {
        break missingId;
      }

      id = R.id.guidline;
      Guideline guidline = ViewBindings.findChildViewById(rootView, id);
      if (guidline == null) {
        break missingId;
      }

      // This one is not looked up: the root itself is used, so this field and getRoot() are the
      // same object. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout instructionsRightSide = (ConstraintLayout) rootView;

      id = R.id.resume_button;
      ImageView resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoPlaceholder;
      ConstraintLayout videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new CtVideoViewBinding((ConstraintLayout) rootView, cathyImageView, guidline,
          instructionsRightSide, resumeButton, videoContainer, videoPlaceholder, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
