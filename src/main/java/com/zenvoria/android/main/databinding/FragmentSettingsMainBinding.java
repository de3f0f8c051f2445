/*
 * Binds the main settings layout to one CtSwitch and five buttons. bind looks each one up by ID
 * under the root in a fixed order, then returns a binding holding them or throws naming the first
 * ID not found. inflate loads the layout, optionally adds it to a parent, and then delegates to
 * bind, so both entry paths share the same checks.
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

public final class FragmentSettingsMainBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CtSwitch useSelfGuidedModeSwitch;

  @NonNull
  public final Button therapySettingsButton;

  @NonNull
  public final Button editAccountInfoButton;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final Button accountSettingsButton;

  @NonNull
  public final Button settingsLogoutButton;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private FragmentSettingsMainBinding(@NonNull LinearLayout rootView, @NonNull CtSwitch useSelfGuidedModeSwitch, @NonNull Button therapySettingsButton, @NonNull Button editAccountInfoButton, @NonNull Button changePasswordButton, @NonNull Button accountSettingsButton, @NonNull Button settingsLogoutButton) {
    this.rootView = rootView;
    this.useSelfGuidedModeSwitch = useSelfGuidedModeSwitch;
    this.therapySettingsButton = therapySettingsButton;
    this.editAccountInfoButton = editAccountInfoButton;
    this.changePasswordButton = changePasswordButton;
    this.accountSettingsButton = accountSettingsButton;
    this.settingsLogoutButton = settingsLogoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout params, and
    // attachToParent is handled by addView below.
    View root = inflater.inflate(R.layout.fragment_settings_main, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the block knows which one failed.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss. If therapySettingsButton and
      // settingsLogoutButton are both absent, only therapySettingsButton is reported.
      id = R.id.useSelfGuidedModeSwitch;
      CtSwitch useSelfGuidedModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useSelfGuidedModeSwitch == null) {
        break missingId;
      }

      id = R.id.therapySettingsButton;
      Button therapySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (therapySettingsButton == null) {
        break missingId;
      }

      id = R.id.editAccountInfoButton;
      Button editAccountInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editAccountInfoButton == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.accountSettingsButton;
      Button accountSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsButton == null) {
        break missingId;
      }

      id = R.id.settingsLogoutButton;
      Button settingsLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutButton == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top view has that type.
      return new FragmentSettingsMainBinding((LinearLayout) rootView, useSelfGuidedModeSwitch, therapySettingsButton, editAccountInfoButton, changePasswordButton, accountSettingsButton, settingsLogoutButton);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
