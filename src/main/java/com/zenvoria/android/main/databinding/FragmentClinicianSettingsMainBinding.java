/*
 * Wraps the clinician's main settings layout, exposing its root LinearLayout, two TextViews and
 * five buttons as final fields. Both inflate overloads inflate that layout and pass the root to
 * bind. bind resolves all seven ids in alphabetical order of their names and throws on the first
 * missing one, so an instance exists only when every view was found.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class FragmentClinicianSettingsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final Button clearCacheButton;

  @NonNull
  public final Button editNameOrEmailButton;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Button settingsLogoutButton;

  @NonNull
  public final Button testConnectionButton;

  /**
   * Private so that instances come only from bind, which ensures every argument is non-null.
   */
  private FragmentClinicianSettingsMainBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle, @NonNull Button changePasswordButton, @NonNull Button clearCacheButton, @NonNull Button editNameOrEmailButton, @NonNull TextView helpText, @NonNull Button settingsLogoutButton, @NonNull Button testConnectionButton) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.changePasswordButton = changePasswordButton;
    this.clearCacheButton = clearCacheButton;
    this.editNameOrEmailButton = editNameOrEmailButton;
    this.helpText = helpText;
    this.settingsLogoutButton = settingsLogoutButton;
    this.testConnectionButton = testConnectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicianSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicianSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false means the returned view is the layout's own root, which
    // bind then searches and casts.
    View root = inflater.inflate(R.layout.fragment_clinician_settings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicianSettingsMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appTitle;
      // Each lookup searches below rootView by id; assigning id first keeps it pointing at the
      // view being sought when the null check breaks out.
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.clearCacheButton;
      Button clearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheButton == null) {
        break missingId;
      }

      id = R.id.editNameOrEmailButton;
      Button editNameOrEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (editNameOrEmailButton == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // If settingsLogoutButton is missing but the five views before it exist, control breaks here
      // with id equal to R.id.settingsLogoutButton, and testConnectionButton is never looked up.
      id = R.id.settingsLogoutButton;
      Button settingsLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutButton == null) {
        break missingId;
      }

      id = R.id.testConnectionButton;
      Button testConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (testConnectionButton == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout, matching getRoot's return
      // type.
      return new FragmentClinicianSettingsMainBinding((LinearLayout) rootView, appTitle, changePasswordButton, clearCacheButton, editNameOrEmailButton, helpText, settingsLogoutButton, testConnectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with a readable resource name instead of returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
