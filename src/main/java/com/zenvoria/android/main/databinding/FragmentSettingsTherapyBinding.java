/*
 * Binds the therapy settings layout to one CtSwitch and two buttons. inflate loads the layout and
 * delegates to bind. bind finds each child by ID in field order under the root, returning the
 * binding when all three exist and otherwise throwing with the name of the first absent ID.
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
import com.zenvoria.android.main.ui.CtSwitch;

public final class FragmentSettingsTherapyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CtSwitch useLeftHandedLayoutSwitch;

  @NonNull
  public final Button addTherapistButton;

  @NonNull
  public final Button removeTherapistButton;

  /**
   * Private, so the only way in is bind, which guarantees all three views are non-null.
   */
  private FragmentSettingsTherapyBinding(@NonNull LinearLayout rootView, @NonNull CtSwitch useLeftHandedLayoutSwitch, @NonNull Button addTherapistButton, @NonNull Button removeTherapistButton) {
    this.rootView = rootView;
    this.useLeftHandedLayoutSwitch = useLeftHandedLayoutSwitch;
    this.addTherapistButton = addTherapistButton;
    this.removeTherapistButton = removeTherapistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTherapyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_settings_therapy, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTherapyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the view that was not found.
    int id;
    missingId: {
      // If the switch is missing, the two buttons are never looked up, and the error names only
      // the switch.
      id = R.id.useLeftHandedLayoutSwitch;
      CtSwitch useLeftHandedLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useLeftHandedLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.addTherapistButton;
      Button addTherapistButton = ViewBindings.findChildViewById(rootView, id);
      if (addTherapistButton == null) {
        break missingId;
      }

      id = R.id.removeTherapistButton;
      Button removeTherapistButton = ViewBindings.findChildViewById(rootView, id);
      if (removeTherapistButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentSettingsTherapyBinding((LinearLayout) rootView, useLeftHandedLayoutSwitch, addTherapistButton, removeTherapistButton);
    }
    // Looks up the resource name of the failed ID to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
