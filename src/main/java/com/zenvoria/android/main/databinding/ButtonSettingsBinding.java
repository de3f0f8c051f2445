/*
 * Binds a small settings button layout whose LinearLayout root contains an image and a text view.
 * inflate creates the views and hands the root to bind. bind resolves the image and the text by
 * id, reuses the root as llSetting and throws with the first missing id. llSetting and getRoot()
 * therefore return the same view.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.widget.CTTextView;

public final class ButtonSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final CTTextView textView42;

  private ButtonSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSetting,
      @NonNull LinearLayout llSetting, @NonNull CTTextView textView42) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.llSetting = llSetting;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false keeps the returned view as the layout root for bind. The
    // optional addView below then attaches it, and for that the parent must not be null.
    View root = inflater.inflate(R.layout.button_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSettingsBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // The image is looked up before the text, so when both are missing the error reports
      // imgSetting.
      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root of any other type ends in
      // ClassCastException.
      LinearLayout llSetting = (LinearLayout) rootView;

      id = R.id.textView42;
      CTTextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      return new ButtonSettingsBinding((LinearLayout) rootView, imgSetting, llSetting, textView42);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
