/*
 * Binds the screen_forgot layout, whose FrameLayout root contains one included child with id
 * forgot_body. bind wraps that child in its own ForgotBodyBinding. It then either returns a
 * binding exposing the root and that nested binding, or throws naming the missing id.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class ScreenForgotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ForgotBodyBinding forgotBody;

  private ScreenForgotBinding(@NonNull FrameLayout rootView,
      @NonNull ForgotBodyBinding forgotBody) {
    this.rootView = rootView;
    this.forgotBody = forgotBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by the addView below when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenForgotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forgot_body;
      // The included view is found as a plain View and only then handed to ForgotBodyBinding.bind,
      // so the nested binding is created only after this lookup succeeds.
      View forgotBody = ViewBindings.findChildViewById(rootView, id);
      if (forgotBody == null) {
        break missingId;
      }
      ForgotBodyBinding binding_forgotBody = ForgotBodyBinding.bind(forgotBody);

      return new ScreenForgotBinding((FrameLayout) rootView, binding_forgotBody);
    }
    // id can only hold forgot_body here, since that is the single lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
