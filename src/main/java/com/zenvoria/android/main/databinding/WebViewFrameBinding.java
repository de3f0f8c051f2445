/*
 * Binds the web_view_frame layout. bind finds the single ResizableWebView child by id under the
 * LinearLayout root and returns a holder for both. If that child is absent, it throws a
 * NullPointerException naming the id.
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
import com.zenvoria.android.widget.ResizableWebView;

public final class WebViewFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResizableWebView webView;

  private WebViewFrameBinding(@NonNull LinearLayout rootView, @NonNull ResizableWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the frame's root even when parent is given.
    // Adding it to parent is done separately below.
    View root = inflater.inflate(R.layout.web_view_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      ResizableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, throwing ClassCastException for any other root type.
      return new WebViewFrameBinding((LinearLayout) rootView, webView);
    }
    // Only reached when the web view lookup breaks out, so id is always the webView id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
