/*
 * Binds the clinician version of the advanced-mode settings layout to typed fields, so callers can
 * reach its two buttons, its title text and its root without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required child by
 * id and builds the binding only when all of them are found; if one is missing, it throws an
 * exception naming that id. The root is also stored as head, so the two fields always point to the
 * same RelativeLayout.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtButton;
import com.zenvoria.android.widget.CTTextView;

public final class AdvancedModeSettingsClinicianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CtButton clinicianSettings;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final CtButton logoutItem;

  @NonNull
  public final CTTextView settingsTitle;

  private AdvancedModeSettingsClinicianBinding(@NonNull RelativeLayout rootView,
      @NonNull CtButton clinicianSettings, @NonNull RelativeLayout head,
      @NonNull CtButton logoutItem, @NonNull CTTextView settingsTitle) {
    this.rootView = rootView;
    this.clinicianSettings = clinicianSettings;
    this.head = head;
    this.logoutItem = logoutItem;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedModeSettingsClinicianBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedModeSettingsClinicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and the returned
    // view is the layout root itself. That root is what bind expects. Attaching is then done by
    // hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.advanced_mode_settings_clinician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedModeSettingsClinicianBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the
      // clinician settings button first.
      id = R.id.clinician_settings;
      CtButton clinicianSettings = ViewBindings.findChildViewById(rootView, id);
      if (clinicianSettings == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a RelativeLayout
      // throws ClassCastException before the later lookups run.
      RelativeLayout head = (RelativeLayout) rootView;

      id = R.id.logout_item;
      CtButton logoutItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutItem == null) {
        break missingId;
      }

      id = R.id.settings_title;
      CTTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      return new AdvancedModeSettingsClinicianBinding((RelativeLayout) rootView, clinicianSettings,
          head, logoutItem, settingsTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // missing title reports the settings_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
