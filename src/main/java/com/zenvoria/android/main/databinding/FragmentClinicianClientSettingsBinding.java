/*
 * Wraps the clinician's client settings layout, which has three CtSwitch toggles and two audio
 * sections. The speed section has a header, a header image, a LinearLayout and five speed buttons.
 * The instructions section has a header, a header image, a LinearLayout and three buttons. inflate
 * produces the view tree and hands it to bind, which resolves all seventeen child ids in a fixed
 * order before calling the constructor, so each public field is set once and never null. Callers
 * read the fields directly, and no state is shared between instances.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtSwitch;

public final class FragmentClinicianClientSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CtSwitch automaticallyUpdateHomeExercisesSwitch;

  @NonNull
  public final CtSwitch useLeftHandedLayoutSwitch;

  @NonNull
  public final CtSwitch audioAlertsSwitch;

  @NonNull
  public final TextView speedHeader;

  @NonNull
  public final ImageView speedHeaderImg;

  /**
   * Kept as its own field alongside the five speed buttons below. Those buttons are found by their
   * own ids from rootView rather than as children of this layout, so their position under it does
   * not matter to bind.
   */
  @NonNull
  public final LinearLayout audioSpeedLayout;

  @NonNull
  public final Button slower;

  @NonNull
  public final Button slow;

  @NonNull
  public final Button normal;

  @NonNull
  public final Button fast;

  @NonNull
  public final Button faster;

  @NonNull
  public final TextView instructionHeader;

  @NonNull
  public final ImageView instructionHeaderImg;

  /**
   * Same arrangement as audioSpeedLayout: off, playTwice and playAlways are resolved from rootView
   * by id, not from this container.
   */
  @NonNull
  public final LinearLayout audioInstructionsLayout;

  @NonNull
  public final Button off;

  @NonNull
  public final Button playTwice;

  @NonNull
  public final Button playAlways;

  /**
   * Parameters follow the same order as the arguments bind passes. If the two drift apart, views
   * of matching types, such as the Buttons, would land in the wrong fields.
   */
  private FragmentClinicianClientSettingsBinding(@NonNull LinearLayout rootView, @NonNull CtSwitch automaticallyUpdateHomeExercisesSwitch, @NonNull CtSwitch useLeftHandedLayoutSwitch, @NonNull CtSwitch audioAlertsSwitch, @NonNull TextView speedHeader, @NonNull ImageView speedHeaderImg, @NonNull LinearLayout audioSpeedLayout, @NonNull Button slower, @NonNull Button slow, @NonNull Button normal, @NonNull Button fast, @NonNull Button faster, @NonNull TextView instructionHeader, @NonNull ImageView instructionHeaderImg, @NonNull LinearLayout audioInstructionsLayout, @NonNull Button off, @NonNull Button playTwice, @NonNull Button playAlways) {
    this.rootView = rootView;
    this.automaticallyUpdateHomeExercisesSwitch = automaticallyUpdateHomeExercisesSwitch;
    this.useLeftHandedLayoutSwitch = useLeftHandedLayoutSwitch;
    this.audioAlertsSwitch = audioAlertsSwitch;
    this.speedHeader = speedHeader;
    this.speedHeaderImg = speedHeaderImg;
    this.audioSpeedLayout = audioSpeedLayout;
    this.slower = slower;
    this.slow = slow;
    this.normal = normal;
    this.fast = fast;
    this.faster = faster;
    this.instructionHeader = instructionHeader;
    this.instructionHeaderImg = instructionHeaderImg;
    this.audioInstructionsLayout = audioInstructionsLayout;
    this.off = off;
    this.playTwice = playTwice;
    this.playAlways = playAlways;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicianClientSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicianClientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but never attached by the inflater.
    // addView attaches it only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clinician_client_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicianClientSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first missing id stops the chain; for example, a
      // layout without audioAlertsSwitch throws naming R.id.audioAlertsSwitch even if later views
      // are missing too.
      id = R.id.automaticallyUpdateHomeExercisesSwitch;
      CtSwitch automaticallyUpdateHomeExercisesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (automaticallyUpdateHomeExercisesSwitch == null) {
        break missingId;
      }

      id = R.id.useLeftHandedLayoutSwitch;
      CtSwitch useLeftHandedLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useLeftHandedLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.audioAlertsSwitch;
      CtSwitch audioAlertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioAlertsSwitch == null) {
        break missingId;
      }

      id = R.id.speedHeader;
      TextView speedHeader = ViewBindings.findChildViewById(rootView, id);
      if (speedHeader == null) {
        break missingId;
      }

      id = R.id.speedHeaderImg;
      ImageView speedHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (speedHeaderImg == null) {
        break missingId;
      }

      id = R.id.audioSpeedLayout;
      // Typed as LinearLayout, so a view with this id of a different class fails with
      // ClassCastException rather than reaching the null check.
      LinearLayout audioSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedLayout == null) {
        break missingId;
      }

      // Each of the five speed buttons, slower, slow, normal, fast and faster, must exist for bind
      // to succeed, even if a caller only uses one of them.
      id = R.id.slower;
      Button slower = ViewBindings.findChildViewById(rootView, id);
      if (slower == null) {
        break missingId;
      }

      id = R.id.slow;
      Button slow = ViewBindings.findChildViewById(rootView, id);
      if (slow == null) {
        break missingId;
      }

      id = R.id.normal;
      Button normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.fast;
      Button fast = ViewBindings.findChildViewById(rootView, id);
      if (fast == null) {
        break missingId;
      }

      id = R.id.faster;
      Button faster = ViewBindings.findChildViewById(rootView, id);
      if (faster == null) {
        break missingId;
      }

      id = R.id.instructionHeader;
      TextView instructionHeader = ViewBindings.findChildViewById(rootView, id);
      if (instructionHeader == null) {
        break missingId;
      }

      id = R.id.instructionHeaderImg;
      ImageView instructionHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (instructionHeaderImg == null) {
        break missingId;
      }

      id = R.id.audioInstructionsLayout;
      LinearLayout audioInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioInstructionsLayout == null) {
        break missingId;
      }

      // The three instruction buttons off, playTwice and playAlways are checked last, so a missing
      // one is reported only after every earlier view has resolved.
      id = R.id.off;
      Button off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.playTwice;
      Button playTwice = ViewBindings.findChildViewById(rootView, id);
      if (playTwice == null) {
        break missingId;
      }

      id = R.id.playAlways;
      Button playAlways = ViewBindings.findChildViewById(rootView, id);
      if (playAlways == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, so the constructor never
      // receives a null.
      return new FragmentClinicianClientSettingsBinding((LinearLayout) rootView, automaticallyUpdateHomeExercisesSwitch, useLeftHandedLayoutSwitch, audioAlertsSwitch, speedHeader, speedHeaderImg, audioSpeedLayout, slower, slow, normal, fast, faster, instructionHeader, instructionHeaderImg, audioInstructionsLayout, off, playTwice, playAlways);
    }
    // getResourceName gives the name of whichever id failed, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
