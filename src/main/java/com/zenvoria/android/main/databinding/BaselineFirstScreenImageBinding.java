/*
 * Wraps the layout baseline_first_screen_image and gives typed access to its single ImageView.
 * Callers either inflate the layout through one of the two inflate overloads, which end in bind,
 * or pass an already inflated root straight to bind. bind looks the image up by id and throws if
 * it is absent, so a binding is only built once the image has been found.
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

public final class BaselineFirstScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baselineFirstImage;

  private BaselineFirstScreenImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView baselineFirstImage) {
    this.rootView = rootView;
    this.baselineFirstImage = baselineFirstImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselineFirstScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselineFirstScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false so the parent only supplies layout params.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.baseline_first_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselineFirstScreenImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseline_first_image;
      ImageView baselineFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (baselineFirstImage == null) {
        break missingId;
      }

      return new BaselineFirstScreenImageBinding((LinearLayout) rootView, baselineFirstImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
