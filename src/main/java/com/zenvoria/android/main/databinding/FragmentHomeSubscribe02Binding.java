/*
 * Gives typed access to the fragment_home_subscribe02 layout, whose root is a LinearLayout holding
 * an image, two texts and one button. inflate is the entry point when no view exists yet, and bind
 * when one does. bind finds the four children by id in order and throws a NullPointerException
 * naming the first that is missing.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class FragmentHomeSubscribe02Binding implements ViewBinding {
  /**
   * getRoot returns this, the view passed to bind after its cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cathyImage;

  @NonNull
  public final TextView messageText1;

  @NonNull
  public final TextView messageText2;

  @NonNull
  public final Button primaryButton;

  private FragmentHomeSubscribe02Binding(@NonNull LinearLayout rootView, @NonNull ImageView cathyImage, @NonNull TextView messageText1, @NonNull TextView messageText2, @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.cathyImage = cathyImage;
    this.messageText1 = messageText1;
    this.messageText2 = messageText2;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSubscribe02Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attaching off, so the result is a
    // free-standing view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSubscribe02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the layout's own root because attachToRoot is false; addView then attaches
    // it if asked. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_subscribe02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSubscribe02Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error path can name it. If cathyImage is absent, the
    // block exits on the first check and the message names cathyImage.
    missingId: {
      id = R.id.cathyImage;
      ImageView cathyImage = ViewBindings.findChildViewById(rootView, id);
      if (cathyImage == null) {
        break missingId;
      }

      id = R.id.messageText1;
      TextView messageText1 = ViewBindings.findChildViewById(rootView, id);
      if (messageText1 == null) {
        break missingId;
      }

      id = R.id.messageText2;
      TextView messageText2 = ViewBindings.findChildViewById(rootView, id);
      if (messageText2 == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // All four children are known to be non-null here, matching their @NonNull fields.
      return new FragmentHomeSubscribe02Binding((LinearLayout) rootView, cathyImage, messageText1, messageText2, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
