/*
 * Binds the mismatch account body, a LinearLayout root containing an included get-app button block
 * and a WebView. bind finds the button block and binds it through its own class, then finds the
 * WebView. It builds the binding only if both are present; otherwise it throws a
 * NullPointerException naming the first id found missing.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class SignupMismatchAccountBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignupMismatchAccountGetAppButtonBinding signupMismatchAccountGetAppButton;

  /**
   * Exposed as found; this class applies no settings or content to the WebView.
   */
  @NonNull
  public final WebView webView;

  private SignupMismatchAccountBodyBinding(@NonNull LinearLayout rootView,
      @NonNull SignupMismatchAccountGetAppButtonBinding signupMismatchAccountGetAppButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.signupMismatchAccountGetAppButton = signupMismatchAccountGetAppButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupMismatchAccountBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupMismatchAccountBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.signup_mismatch_account_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupMismatchAccountBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signup_mismatch_account_get_app_button;
      View signupMismatchAccountGetAppButton = ViewBindings.findChildViewById(rootView, id);
      if (signupMismatchAccountGetAppButton == null) {
        break missingId;
      }
      // The nested bind needs both buttons inside the block and throws for the first one missing,
      // before the WebView is looked up.
      SignupMismatchAccountGetAppButtonBinding binding_signupMismatchAccountGetAppButton = SignupMismatchAccountGetAppButtonBinding.bind(signupMismatchAccountGetAppButton);

      id = R.id.web_view;
      // This is a typed lookup: a view with this id that is not a WebView throws
      // ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new SignupMismatchAccountBodyBinding((LinearLayout) rootView, binding_signupMismatchAccountGetAppButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
