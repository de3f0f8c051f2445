/*
 * Binds the patient version of the advanced-mode settings layout: a RelativeLayout root holding a
 * logout button and a simple-mode button. Both inflate overloads build the view tree and delegate
 * to bind. bind checks that both buttons exist and otherwise throws with the missing id. The head
 * field is the root itself rather than a child, so no lookup can fail for it.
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

public final class AdvancedModeSettingsPatientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final CtButton logoutItem;

  @NonNull
  public final CtButton simpleModeItem;

  private AdvancedModeSettingsPatientBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout head, @NonNull CtButton logoutItem,
      @NonNull CtButton simpleModeItem) {
    this.rootView = rootView;
    this.head = head;
    this.logoutItem = logoutItem;
    this.simpleModeItem = simpleModeItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedModeSettingsPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedModeSettingsPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false is always passed to the inflater, so the inflated root, not the parent,
    // reaches bind. When attaching is requested, addView adds it afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.advanced_mode_settings_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedModeSettingsPatientBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // A plain cast of the root; a non-RelativeLayout root throws ClassCastException rather than
      // the missing-view error.
      RelativeLayout head = (RelativeLayout) rootView;

      // Checked before simple_mode_item, so if both are absent the message names logout_item.
      id = R.id.logout_item;
      CtButton logoutItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutItem == null) {
        break missingId;
      }

      id = R.id.simple_mode_item;
      CtButton simpleModeItem = ViewBindings.findChildViewById(rootView, id);
      if (simpleModeItem == null) {
        break missingId;
      }

      return new AdvancedModeSettingsPatientBinding((RelativeLayout) rootView, head, logoutItem,
          simpleModeItem);
    }
    // For example, if logout_item is found but simple_mode_item is not, id still equals
    // R.id.simple_mode_item here, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
