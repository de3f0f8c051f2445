/*
 * Wraps the forgot-password body layout, which holds a close button plus two included blocks that
 * have their own binding classes. bind finds each block's root view by id and passes it to that
 * block's bind. A missing view inside a block is therefore reported by the nested bind, while a
 * missing block or close button is reported here. Both inflate overloads end in this bind, and the
 * returned object gives access to the nested bindings through its public fields.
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

public final class ForgotBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * Holds a separate binding for the footer block, so its buttons are reached as
   * forgotPasswordScreenFooterButtonsBlock.forgotPasswordSendButton and so on, not as direct
   * fields.
   */
  @NonNull
  public final ForgotPasswordScreenFooterButtonsBlockBinding forgotPasswordScreenFooterButtonsBlock;

  @NonNull
  public final ForgotPasswordTitlesAndInputFieldBlockBinding forgotPasswordTitlesAndInputFieldBlock;

  private ForgotBodyBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton,
      @NonNull ForgotPasswordScreenFooterButtonsBlockBinding forgotPasswordScreenFooterButtonsBlock,
      @NonNull ForgotPasswordTitlesAndInputFieldBlockBinding forgotPasswordTitlesAndInputFieldBlock) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.forgotPasswordScreenFooterButtonsBlock = forgotPasswordScreenFooterButtonsBlock;
    this.forgotPasswordTitlesAndInputFieldBlock = forgotPasswordTitlesAndInputFieldBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgot_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_screen_footer_buttons_block;
      // Found as a plain View first, so the null check can run before the nested binding casts and
      // searches it.
      View forgotPasswordScreenFooterButtonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordScreenFooterButtonsBlock == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout and throws its own NullPointerException if
      // the footer's back or send button is missing; that exception propagates past this method's
      // throw.
      ForgotPasswordScreenFooterButtonsBlockBinding binding_forgotPasswordScreenFooterButtonsBlock = ForgotPasswordScreenFooterButtonsBlockBinding.bind(forgotPasswordScreenFooterButtonsBlock);

      id = R.id.forgot_password_titles_and_input_field_block;
      View forgotPasswordTitlesAndInputFieldBlock = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitlesAndInputFieldBlock == null) {
        break missingId;
      }
      // Runs only after the footer block has bound, so a layout missing views in both blocks
      // reports the footer's missing view first.
      ForgotPasswordTitlesAndInputFieldBlockBinding binding_forgotPasswordTitlesAndInputFieldBlock = ForgotPasswordTitlesAndInputFieldBlockBinding.bind(forgotPasswordTitlesAndInputFieldBlock);

      return new ForgotBodyBinding((LinearLayout) rootView, closeButton, binding_forgotPasswordScreenFooterButtonsBlock, binding_forgotPasswordTitlesAndInputFieldBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
