/*
 * Fills DisorderDetailScreen's container, title, instructions and error views from its layout and
 * sends taps on the submit view to next. unbind clears those four fields and the click handler,
 * and throws if it is called a second time.
 */
package com.zenvoria.android.main.features.signup.disorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;
import com.zenvoria.android.main.ui.CtTextView;

public class DisorderDetailScreen_ViewBinding extends SignupScreen_ViewBinding {
  private DisorderDetailScreen target;

  private View view7f0a0302;

  @UiThread
  public DisorderDetailScreen_ViewBinding(DisorderDetailScreen target) {
    this(target, target);
  }

  @UiThread
  public DisorderDetailScreen_ViewBinding(final DisorderDetailScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when its id is missing or the view is of another class; the error view
    // must be a CtTextView.
    target.container = Utils.findRequiredViewAsType(source, R.id.signup_disorder_detail_container, "field 'container'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.signup_disorder_detail_title, "field 'title'", TextView.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.signup_disorder_detail_error, "field 'error'", CtTextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'next'");
    view7f0a0302 = view;
    // Debounced: taps are ignored until the main thread has run the re-enable step posted by the
    // first tap, so next runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisorderDetailScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.instructions = null;
    target.error = null;

    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;

    // The parent binding is released last.
    super.unbind();
  }
}
