/*
 * Holds typed references to the 23 child views of the custom_texture_view layout plus its
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind, and bind may
 * also be given an existing tree. bind runs one lookup per child in a fixed order and leaves a
 * labeled block at the first one missing, then turns the id it stopped on into a named
 * NullPointerException. Only when all lookups succeed does it cast the root and call the private
 * constructor, so every public field of a returned instance is non-null.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class CustomTextureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cathyImageView;

  @NonNull
  public final Group groupVideoPlaceHolder;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final ImageView ivAudioOff;

  @NonNull
  public final ImageView ivAudioOn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivHalfScreen;

  /**
   * Declared as plain View, so any widget type with this id satisfies the lookup; the other fields
   * require their exact class.
   */
  @NonNull
  public final View ivMaskControls;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final ConstraintLayout loAudioControls;

  @NonNull
  public final ConstraintLayout loControls;

  @NonNull
  public final ConstraintLayout loVideoControls;

  @NonNull
  public final LinearLayout playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvDurationDone;

  @NonNull
  public final TextView tvDurationLeft;

  @NonNull
  public final ConstraintLayout videoPlaceholder;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself stores them without checks.
   */
  private CustomTextureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cathyImageView, @NonNull Group groupVideoPlaceHolder,
      @NonNull Guideline guidline, @NonNull ImageView ivAudioOff, @NonNull ImageView ivAudioOn,
      @NonNull ImageView ivClose, @NonNull ImageView ivForward, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivHalfScreen, @NonNull View ivMaskControls, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRewind,
      @NonNull ConstraintLayout loAudioControls, @NonNull ConstraintLayout loControls,
      @NonNull ConstraintLayout loVideoControls, @NonNull LinearLayout playButton,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar, @NonNull TextureView textureView,
      @NonNull TextView tvDurationDone, @NonNull TextView tvDurationLeft,
      @NonNull ConstraintLayout videoPlaceholder) {
    this.rootView = rootView;
    this.cathyImageView = cathyImageView;
    this.groupVideoPlaceHolder = groupVideoPlaceHolder;
    this.guidline = guidline;
    this.ivAudioOff = ivAudioOff;
    this.ivAudioOn = ivAudioOn;
    this.ivClose = ivClose;
    this.ivForward = ivForward;
    this.ivFullScreen = ivFullScreen;
    this.ivHalfScreen = ivHalfScreen;
    this.ivMaskControls = ivMaskControls;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivRewind = ivRewind;
    this.loAudioControls = loAudioControls;
    this.loControls = loControls;
    this.loVideoControls = loVideoControls;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.textureView = textureView;
    this.tvDurationDone = tvDurationDone;
    this.tvDurationLeft = tvDurationLeft;
    this.videoPlaceholder = videoPlaceholder;
  }

  /**
   * Returns the object bind received as its root. Every public field here comes from a child
   * lookup, so none of them refers to the root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static CustomTextureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than parent, which is what
    // bind must receive. The parent, when given, still provides the layout params.
    View root = inflater.inflate(R.layout.custom_texture_view, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextureViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the view that failed. For
    // example, if only seekBar is absent, the 18 earlier lookups pass, id stays R.id.seekBar, and
    // textureView through videoPlaceholder are never searched.
    missingId: {
      id = R.id.cathyImageView;
      // The generic lookup casts to the declared type. A view with the right id but another class
      // therefore throws ClassCastException here instead of reaching the missing-id path.
      ImageView cathyImageView = ViewBindings.findChildViewById(rootView, id);
      if (cathyImageView == null) {
        break missingId;
      }

      id = R.id.group_VideoPlaceHolder;
      // A ConstraintLayout Group only references other views by id, but it is still required like
      // any other child.
      Group groupVideoPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoPlaceHolder == null) {
        break missingId;
      }

      id = R.id.guidline;
      Guideline guidline = ViewBindings.findChildViewById(rootView, id);
      if (guidline == null) {
        break missingId;
      }

      id = R.id.ivAudioOff;
      ImageView ivAudioOff = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioOff == null) {
        break missingId;
      }

      id = R.id.ivAudioOn;
      ImageView ivAudioOn = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioOn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivHalfScreen;
      ImageView ivHalfScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivHalfScreen == null) {
        break missingId;
      }

      id = R.id.ivMaskControls;
      View ivMaskControls = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskControls == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRewind;
      ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.loAudioControls;
      ConstraintLayout loAudioControls = ViewBindings.findChildViewById(rootView, id);
      if (loAudioControls == null) {
        break missingId;
      }

      id = R.id.loControls;
      ConstraintLayout loControls = ViewBindings.findChildViewById(rootView, id);
      if (loControls == null) {
        break missingId;
      }

      id = R.id.loVideoControls;
      ConstraintLayout loVideoControls = ViewBindings.findChildViewById(rootView, id);
      if (loVideoControls == null) {
        break missingId;
      }

      id = R.id.playButton;
      LinearLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvDurationDone;
      TextView tvDurationDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDone == null) {
        break missingId;
      }

      id = R.id.tvDurationLeft;
      TextView tvDurationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLeft == null) {
        break missingId;
      }

      id = R.id.videoPlaceholder;
      ConstraintLayout videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException only here, after all child lookups have passed.
      return new CustomTextureViewBinding((ConstraintLayout) rootView, cathyImageView,
          groupVideoPlaceHolder, guidline, ivAudioOff, ivAudioOn, ivClose, ivForward, ivFullScreen,
          ivHalfScreen, ivMaskControls, ivPause, ivPlay, ivRewind, loAudioControls, loControls,
          loVideoControls, playButton, progressBar, seekBar, textureView, tvDurationDone,
          tvDurationLeft, videoPlaceholder);
    }
    // Reached only through a break, never after the return above, so id is always the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
