/*
 * Binds the settings parent layout: a title, a close button and a FrameLayout container. inflate
 * loads the layout and passes the root to bind. bind resolves the three children by ID, then
 * builds the binding or throws on the first one that is absent.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class FragmentSettingsParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final Button settingsCloseButton;

  /**
   * Only the empty container is bound here; what is placed inside it is left to the code that uses
   * this binding.
   */
  @NonNull
  public final FrameLayout settingsFragmentContainer;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FragmentSettingsParentBinding(@NonNull LinearLayout rootView, @NonNull TextView settingsTitle, @NonNull Button settingsCloseButton, @NonNull FrameLayout settingsFragmentContainer) {
    this.rootView = rootView;
    this.settingsTitle = settingsTitle;
    this.settingsCloseButton = settingsCloseButton;
    this.settingsFragmentContainer = settingsFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens in the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsParentBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so that a break can report it.
    int id;
    missingId: {
      // The order is title, close button, container. The first one missing in that order is the
      // one named in the error.
      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settingsCloseButton;
      Button settingsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsCloseButton == null) {
        break missingId;
      }

      id = R.id.settingsFragmentContainer;
      FrameLayout settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new FragmentSettingsParentBinding((LinearLayout) rootView, settingsTitle, settingsCloseButton, settingsFragmentContainer);
    }
    // Converts the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
