/*
 * Connects the start button of BaselineSecondScreen to its start method, and removes that
 * connection on unbind. Lookups go through ButterKnife's Utils, which fails when the required view
 * is missing from the layout.
 */
package com.zenvoria.android.main.features.signup.baseline;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;

public class BaselineSecondScreen_ViewBinding extends SignupScreen_ViewBinding {
  private BaselineSecondScreen target;

  private View view7f0a02ae;

  @UiThread
  public BaselineSecondScreen_ViewBinding(BaselineSecondScreen target) {
    // Uses the screen itself as the view root for every lookup.
    this(target, target);
  }

  @UiThread
  public BaselineSecondScreen_ViewBinding(final BaselineSecondScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signup_baseline_second_start_button, "method 'start'");
    view7f0a02ae = view;
    // The debouncing listener ignores further taps until the main thread has run the re-enable
    // step it posts, so a quick double tap calls start only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaselineSecondScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;

    super.unbind();
  }
}
