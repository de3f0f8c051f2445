/*
 * Binds the web view and the back and next buttons of AcceptEulaScreen by id, and clears them
 * again on unbind.
 */
package com.zenvoria.android.main.features.signup.acceptEula;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;

public class AcceptEulaScreen_ViewBinding extends SignupScreen_ViewBinding {
  private AcceptEulaScreen target;

  @UiThread
  public AcceptEulaScreen_ViewBinding(AcceptEulaScreen target) {
    this(target, target);
  }

  @UiThread
  public AcceptEulaScreen_ViewBinding(final AcceptEulaScreen target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view found there has another
    // type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.prevButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'prevButton'", Button.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptEulaScreen target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.prevButton = null;
    target.nextButton = null;

    // The parent's unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
