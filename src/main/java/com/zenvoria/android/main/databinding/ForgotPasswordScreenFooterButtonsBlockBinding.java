/*
 * Wraps the forgot-password footer layout, exposing its root LinearLayout together with back and
 * send buttons. ForgotBodyBinding calls bind on the included footer view, and the inflate
 * overloads let the block be inflated on its own. In both cases bind checks the back button id and
 * then the send button id.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class ForgotPasswordScreenFooterButtonsBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forgotPasswordBackButton;

  @NonNull
  public final Button forgotPasswordSendButton;

  private ForgotPasswordScreenFooterButtonsBlockBinding(@NonNull LinearLayout rootView,
      @NonNull Button forgotPasswordBackButton,
      @NonNull Button forgotPasswordSendButton) {
    this.rootView = rootView;
    this.forgotPasswordBackButton = forgotPasswordBackButton;
    this.forgotPasswordSendButton = forgotPasswordSendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordScreenFooterButtonsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordScreenFooterButtonsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the footer root itself rather
    // than the parent it would be added to.
    View root = inflater.inflate(R.layout.forgot_password_screen_footer_buttons_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordScreenFooterButtonsBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When called from ForgotBodyBinding, rootView is the included block's view, so these ids
      // are searched only inside that block.
      id = R.id.forgot_password_back_button;
      Button forgotPasswordBackButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBackButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_send_button;
      Button forgotPasswordSendButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSendButton == null) {
        break missingId;
      }

      return new ForgotPasswordScreenFooterButtonsBlockBinding((LinearLayout) rootView, forgotPasswordBackButton, forgotPasswordSendButton);
    }
    // An exception raised here propagates through ForgotBodyBinding.bind unchanged, so its message
    // names the footer's missing id, not the block's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
