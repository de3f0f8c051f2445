/*
 * Fills DisorderSelectorScreen's title, subtitle, instructions, Next button, the two checkbox
 * columns and the error view from its layout, and sends Next taps to the screen's next method.
 * unbind clears the same seven fields and the click handler, then releases the parent binding.
 */
package com.zenvoria.android.main.features.signup.disorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;
import com.zenvoria.android.main.ui.CtTextView;

public class DisorderSelectorScreen_ViewBinding extends SignupScreen_ViewBinding {
  private DisorderSelectorScreen target;

  private View view7f0a0207;

  @UiThread
  public DisorderSelectorScreen_ViewBinding(DisorderSelectorScreen target) {
    // The screen is its own view root.
    this(target, target);
  }

  @UiThread
  public DisorderSelectorScreen_ViewBinding(final DisorderSelectorScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.signup_disorder_selector_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.signup_disorder_selector_sub_title, "field 'subtitle'", TextView.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
    // One lookup serves both the nextButton field and the click handler.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'next'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view7f0a0207 = view;
    // Because of the debouncing listener, a quick double tap reaches next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // Two LinearLayouts hold the checkboxes, one for each column; both must exist in the layout or
    // binding throws.
    target.checkboxContainerLeft = Utils.findRequiredViewAsType(source, R.id.signup_disorder_selector_container_left, "field 'checkboxContainerLeft'", LinearLayout.class);
    target.checkboxContainerRight = Utils.findRequiredViewAsType(source, R.id.signup_disorder_selector_container_right, "field 'checkboxContainerRight'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.signup_disorder_selector_error, "field 'error'", CtTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisorderSelectorScreen target = this.target;
    // Throws on a second unbind; target is cleared before the fields, so any repeat call always
    // takes this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.instructions = null;
    target.nextButton = null;
    target.checkboxContainerLeft = null;
    target.checkboxContainerRight = null;
    target.error = null;

    // Once the listener is dropped, the view no longer references the screen through the handler.
    view7f0a0207.setOnClickListener(null);
    view7f0a0207 = null;

    super.unbind();
  }
}
