/*
 * Wraps the fragment_clinician_settings_parent layout in typed references. inflate builds the view
 * tree and passes its root to bind, which looks up the close button, fragment container and title
 * by id. bind returns an instance only when all three are found, and afterwards the root and the
 * three children never change.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class FragmentClinicianSettingsParentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; bind throws a ClassCastException if the
   * layout's root is some other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton settingsCloseButton;

  @NonNull
  public final FrameLayout settingsFragmentContainer;

  @NonNull
  public final TextView settingsTitle;

  private FragmentClinicianSettingsParentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton settingsCloseButton, @NonNull FrameLayout settingsFragmentContainer, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.settingsCloseButton = settingsCloseButton;
    this.settingsFragmentContainer = settingsFragmentContainer;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicianSettingsParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicianSettingsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated view itself, which bind
    // needs, while a given parent still supplies layout params. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_clinician_settings_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicianSettingsParentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing id. For example, a
    // missing settingsTitle leaves id at R.id.settingsTitle, and that entry is the one named in
    // the error.
    missingId: {
      id = R.id.settingsCloseButton;
      ImageButton settingsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsCloseButton == null) {
        break missingId;
      }

      id = R.id.settingsFragmentContainer;
      FrameLayout settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      return new FragmentClinicianSettingsParentBinding((LinearLayout) rootView, settingsCloseButton, settingsFragmentContainer, settingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
