/*
 * Binds the shared footer layout that carries a start button and, in some forms of the layout, a
 * vertical guideline. bind treats the root as the button container and requires the start button.
 * It returns null for the guideline when that view cannot be found, instead of throwing. The
 * inflate overloads only create the views and delegate to bind.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class CommonFooterStartButtonBinding implements ViewBinding {
  /**
   * Held as a plain View, so bind accepts a root of any type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View commonFooterButtonContainer;

  @NonNull
  public final Button commonFooterStartButton;

  /**
   * May be null; callers must check it before use, because bind stores whatever the lookup
   * returns.
   */
  @Nullable
  public final Guideline verticalGuideline;

  private CommonFooterStartButtonBinding(@NonNull View rootView,
      @NonNull View commonFooterButtonContainer, @NonNull Button commonFooterStartButton,
      @Nullable Guideline verticalGuideline) {
    this.rootView = rootView;
    this.commonFooterButtonContainer = commonFooterButtonContainer;
    this.commonFooterStartButton = commonFooterStartButton;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFooterStartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFooterStartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the inflated root as the value passed to bind; attaching, if asked,
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_footer_start_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFooterStartButtonBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // The container is the root itself, so the only way this binding fails is a missing start
      // button.
      View commonFooterButtonContainer = rootView;

      id = R.id.commonFooterStartButton;
      Button commonFooterStartButton = ViewBindings.findChildViewById(rootView, id);
      if (commonFooterStartButton == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      // No null check follows, so a missing guideline never reaches the error path; id is
      // reassigned here only because the shared pattern does so.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);

      return new CommonFooterStartButtonBinding(rootView, commonFooterButtonContainer,
          commonFooterStartButton, verticalGuideline);
    }
    // Reachable only when the start button lookup fails, so the message always names
    // commonFooterStartButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
