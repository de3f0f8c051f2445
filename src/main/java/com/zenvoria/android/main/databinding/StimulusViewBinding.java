/*
 * Binds the exercise stimulus screen, a LinearLayout root with an animator, cue controls, image,
 * text, video, audio and skip views. It also holds two included layouts, bound through
 * StimulusCuesBinding and StimulusThreeTextsBinding. Callers reach bind directly or through an
 * inflate overload. bind walks seventeen IDs in order, delegates to the nested bind for each
 * include, and throws NullPointerException naming the first ID it cannot resolve. All views end up
 * in final fields, so the set is fixed once binding succeeds.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.BetterViewAnimator;

public final class StimulusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the result is cast to BetterViewAnimator on assignment in
   * bind. A view with this ID but another class fails there with ClassCastException rather than
   * the missing-ID error.
   */
  @NonNull
  public final BetterViewAnimator exerciseStimulusAnimator;

  @NonNull
  public final LinearLayout allCuesContainer;

  @NonNull
  public final Button showCuesButton;

  /**
   * Holds the nested binding, not a View, so the cue buttons are reached through it, for example
   * stimulusCues.semanticCueButton.
   */
  @NonNull
  public final StimulusCuesBinding stimulusCues;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup without a cast.
   */
  @NonNull
  public final View stimulusViewImageAndCuesSpacer;

  @NonNull
  public final RelativeLayout exerciseStimilusImageContainer;

  @NonNull
  public final ImageView exerciseStimulusImage;

  @NonNull
  public final TextView tapImageMessageView;

  @NonNull
  public final TextView exerciseStimulusText;

  @NonNull
  public final FrameLayout exerciseStimulusVideoContainer;

  @NonNull
  public final VideoView exerciseStimulusVideo;

  @NonNull
  public final SeekBar exerciseStimulusVideoSeekBar;

  @NonNull
  public final FloatingActionButton exerciseStimulusVideoReplay;

  /**
   * Despite the container name, this holds a StimulusThreeTextsBinding, so its row and text views
   * are reached as fields of that binding.
   */
  @NonNull
  public final StimulusThreeTextsBinding exerciseStimulusThreeTextsContainer;

  @NonNull
  public final ImageView exerciseStimulusAudio;

  @NonNull
  public final Button skipWordButton;

  @NonNull
  public final TextView graphemicCueTextView;

  private StimulusViewBinding(@NonNull LinearLayout rootView, @NonNull BetterViewAnimator exerciseStimulusAnimator, @NonNull LinearLayout allCuesContainer, @NonNull Button showCuesButton, @NonNull StimulusCuesBinding stimulusCues, @NonNull View stimulusViewImageAndCuesSpacer, @NonNull RelativeLayout exerciseStimilusImageContainer, @NonNull ImageView exerciseStimulusImage, @NonNull TextView tapImageMessageView, @NonNull TextView exerciseStimulusText, @NonNull FrameLayout exerciseStimulusVideoContainer, @NonNull VideoView exerciseStimulusVideo, @NonNull SeekBar exerciseStimulusVideoSeekBar, @NonNull FloatingActionButton exerciseStimulusVideoReplay, @NonNull StimulusThreeTextsBinding exerciseStimulusThreeTextsContainer, @NonNull ImageView exerciseStimulusAudio, @NonNull Button skipWordButton, @NonNull TextView graphemicCueTextView) {
    this.rootView = rootView;
    this.exerciseStimulusAnimator = exerciseStimulusAnimator;
    this.allCuesContainer = allCuesContainer;
    this.showCuesButton = showCuesButton;
    this.stimulusCues = stimulusCues;
    this.stimulusViewImageAndCuesSpacer = stimulusViewImageAndCuesSpacer;
    this.exerciseStimilusImageContainer = exerciseStimilusImageContainer;
    this.exerciseStimulusImage = exerciseStimulusImage;
    this.tapImageMessageView = tapImageMessageView;
    this.exerciseStimulusText = exerciseStimulusText;
    this.exerciseStimulusVideoContainer = exerciseStimulusVideoContainer;
    this.exerciseStimulusVideo = exerciseStimulusVideo;
    this.exerciseStimulusVideoSeekBar = exerciseStimulusVideoSeekBar;
    this.exerciseStimulusVideoReplay = exerciseStimulusVideoReplay;
    this.exerciseStimulusThreeTextsContainer = exerciseStimulusThreeTextsContainer;
    this.exerciseStimulusAudio = exerciseStimulusAudio;
    this.skipWordButton = skipWordButton;
    this.graphemicCueTextView = graphemicCueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StimulusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StimulusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only provides layout parameters. A true
    // attachToParent then adds the root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.stimulus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StimulusViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the search, so a break leaves id naming exactly the
    // view that was not found. The lookups after it are skipped.
    missingId: {
      id = R.id.exerciseStimulusAnimator;
      BetterViewAnimator exerciseStimulusAnimator = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusAnimator == null) {
        break missingId;
      }

      id = R.id.allCuesContainer;
      LinearLayout allCuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (allCuesContainer == null) {
        break missingId;
      }

      id = R.id.showCuesButton;
      Button showCuesButton = ViewBindings.findChildViewById(rootView, id);
      if (showCuesButton == null) {
        break missingId;
      }

      id = R.id.stimulusCues;
      // The include is fetched as a plain View and passed to StimulusCuesBinding.bind. That method
      // casts it to LinearLayout and checks its four buttons. A missing button throws from there,
      // so the message names that button rather than stimulusCues.
      View stimulusCues = ViewBindings.findChildViewById(rootView, id);
      if (stimulusCues == null) {
        break missingId;
      }
      StimulusCuesBinding binding_stimulusCues = StimulusCuesBinding.bind(stimulusCues);

      id = R.id.stimulusViewImageAndCuesSpacer;
      View stimulusViewImageAndCuesSpacer = ViewBindings.findChildViewById(rootView, id);
      if (stimulusViewImageAndCuesSpacer == null) {
        break missingId;
      }

      id = R.id.exerciseStimilusImageContainer;
      RelativeLayout exerciseStimilusImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimilusImageContainer == null) {
        break missingId;
      }

      id = R.id.exerciseStimulusImage;
      ImageView exerciseStimulusImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusImage == null) {
        break missingId;
      }

      id = R.id.tapImageMessageView;
      TextView tapImageMessageView = ViewBindings.findChildViewById(rootView, id);
      if (tapImageMessageView == null) {
        break missingId;
      }

      id = R.id.exerciseStimulusText;
      TextView exerciseStimulusText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusText == null) {
        break missingId;
      }

      id = R.id.exerciseStimulusVideoContainer;
      FrameLayout exerciseStimulusVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusVideoContainer == null) {
        break missingId;
      }

      id = R.id.exerciseStimulusVideo;
      VideoView exerciseStimulusVideo = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusVideo == null) {
        break missingId;
      }

      id = R.id.exerciseStimulusVideoSeekBar;
      SeekBar exerciseStimulusVideoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusVideoSeekBar == null) {
        break missingId;
      }

      id = R.id.exerciseStimulusVideoReplay;
      FloatingActionButton exerciseStimulusVideoReplay = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusVideoReplay == null) {
        break missingId;
      }

      id = R.id.exerciseStimulusThreeTextsContainer;
      // Same pattern as stimulusCues: the nested bind needs all nine row views. A missing one
      // aborts this bind with a message naming the inner ID, and later views such as
      // skipWordButton are never looked up.
      View exerciseStimulusThreeTextsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusThreeTextsContainer == null) {
        break missingId;
      }
      StimulusThreeTextsBinding binding_exerciseStimulusThreeTextsContainer = StimulusThreeTextsBinding.bind(exerciseStimulusThreeTextsContainer);

      id = R.id.exerciseStimulusAudio;
      ImageView exerciseStimulusAudio = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStimulusAudio == null) {
        break missingId;
      }

      id = R.id.skipWordButton;
      Button skipWordButton = ViewBindings.findChildViewById(rootView, id);
      if (skipWordButton == null) {
        break missingId;
      }

      id = R.id.graphemicCueTextView;
      TextView graphemicCueTextView = ViewBindings.findChildViewById(rootView, id);
      if (graphemicCueTextView == null) {
        break missingId;
      }

      // For the two includes, the nested bindings are passed instead of the raw views found, which
      // is why those fields have binding types. The root is cast to LinearLayout only at this
      // point.
      return new StimulusViewBinding((LinearLayout) rootView, exerciseStimulusAnimator, allCuesContainer, showCuesButton, binding_stimulusCues, stimulusViewImageAndCuesSpacer, exerciseStimilusImageContainer, exerciseStimulusImage, tapImageMessageView, exerciseStimulusText, exerciseStimulusVideoContainer, exerciseStimulusVideo, exerciseStimulusVideoSeekBar, exerciseStimulusVideoReplay, binding_exerciseStimulusThreeTextsContainer, exerciseStimulusAudio, skipWordButton, graphemicCueTextView);
    }
    // Converts the last assigned id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
