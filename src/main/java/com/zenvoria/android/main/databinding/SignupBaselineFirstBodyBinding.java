/*
 * Binds the signup_baseline_first_body layout, a LinearLayout root with four included parts: an
 * image, a text body, a text title and a bottom-right skip button. bind finds each part's root by
 * id and wraps it in that part's own binding, in that order. Each nested binding therefore exists
 * before the next part is searched. Apart from the root, the returned object holds only the four
 * nested bindings and no plain view fields.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class SignupBaselineFirstBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaselineFirstScreenImageBinding baselineFirstScreenImage;

  @NonNull
  public final BaselineFirstTextBodyBinding baselineFirstTextBody;

  @NonNull
  public final BaselineFirstTextTitleBinding baselineFirstTextTitle;

  @NonNull
  public final BottomRightSkipButtonBinding bottomRightSkipButton;

  private SignupBaselineFirstBodyBinding(@NonNull LinearLayout rootView, @NonNull BaselineFirstScreenImageBinding baselineFirstScreenImage, @NonNull BaselineFirstTextBodyBinding baselineFirstTextBody, @NonNull BaselineFirstTextTitleBinding baselineFirstTextTitle, @NonNull BottomRightSkipButtonBinding bottomRightSkipButton) {
    this.rootView = rootView;
    this.baselineFirstScreenImage = baselineFirstScreenImage;
    this.baselineFirstTextBody = baselineFirstTextBody;
    this.baselineFirstTextTitle = baselineFirstTextTitle;
    this.bottomRightSkipButton = bottomRightSkipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBaselineFirstBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBaselineFirstBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent adds the view through
    // addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.signup_baseline_first_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBaselineFirstBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is image, text body, text title, skip button, and this order decides which
      // missing id is reported.
      id = R.id.baseline_first_screen_image;
      View baselineFirstScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (baselineFirstScreenImage == null) {
        break missingId;
      }
      BaselineFirstScreenImageBinding binding_baselineFirstScreenImage = BaselineFirstScreenImageBinding.bind(baselineFirstScreenImage);

      id = R.id.baseline_first_text_body;
      View baselineFirstTextBody = ViewBindings.findChildViewById(rootView, id);
      if (baselineFirstTextBody == null) {
        break missingId;
      }
      BaselineFirstTextBodyBinding binding_baselineFirstTextBody = BaselineFirstTextBodyBinding.bind(baselineFirstTextBody);

      id = R.id.baseline_first_text_title;
      View baselineFirstTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (baselineFirstTextTitle == null) {
        break missingId;
      }
      BaselineFirstTextTitleBinding binding_baselineFirstTextTitle = BaselineFirstTextTitleBinding.bind(baselineFirstTextTitle);

      id = R.id.bottom_right_skip_button;
      View bottomRightSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightSkipButton == null) {
        break missingId;
      }
      // The skip button is bound last, so any exception from its bind comes only after the other
      // three parts were found and bound.
      BottomRightSkipButtonBinding binding_bottomRightSkipButton = BottomRightSkipButtonBinding.bind(bottomRightSkipButton);

      // The root is cast to LinearLayout only after all four parts are bound; another root type
      // fails here.
      return new SignupBaselineFirstBodyBinding((LinearLayout) rootView, binding_baselineFirstScreenImage, binding_baselineFirstTextBody, binding_baselineFirstTextTitle, binding_bottomRightSkipButton);
    }
    // For example, a layout with the image and text body but no text title breaks at the third
    // check, so id is baseline_first_text_title and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
