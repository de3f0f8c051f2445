/*
 * Binds the version_popup layout. inflate builds the tree and passes its RelativeLayout root to
 * bind, which collects a dismiss button and four CTTextView fields by id and wraps them in an
 * immutable holder. Lookups run in field order, and the first absent id ends binding with a
 * NullPointerException naming it, so a returned binding has all five children set.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.widget.CTTextView;

public final class VersionPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final CTTextView hardwareInfoField;

  @NonNull
  public final CTTextView screenInfoField;

  @NonNull
  public final CTTextView serverUrl;

  @NonNull
  public final CTTextView versionCodeField;

  private VersionPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button dismissButton,
      @NonNull CTTextView hardwareInfoField, @NonNull CTTextView screenInfoField,
      @NonNull CTTextView serverUrl, @NonNull CTTextView versionCodeField) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.hardwareInfoField = hardwareInfoField;
    this.screenInfoField = screenInfoField;
    this.serverUrl = serverUrl;
    this.versionCodeField = versionCodeField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the popup's root are not turned into layout
    // params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the popup's own root, so bind
    // gets the RelativeLayout rather than parent.
    View root = inflater.inflate(R.layout.version_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionPopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the message after the block names the first missing child.
    int id;
    missingId: {
      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.hardware_info_field;
      CTTextView hardwareInfoField = ViewBindings.findChildViewById(rootView, id);
      if (hardwareInfoField == null) {
        break missingId;
      }

      id = R.id.screen_info_field;
      CTTextView screenInfoField = ViewBindings.findChildViewById(rootView, id);
      if (screenInfoField == null) {
        break missingId;
      }

      id = R.id.server_url;
      CTTextView serverUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverUrl == null) {
        break missingId;
      }

      id = R.id.version_code_field;
      CTTextView versionCodeField = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeField == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new VersionPopupBinding((RelativeLayout) rootView, dismissButton, hardwareInfoField,
          screenInfoField, serverUrl, versionCodeField);
    }
    // Reached only through a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
