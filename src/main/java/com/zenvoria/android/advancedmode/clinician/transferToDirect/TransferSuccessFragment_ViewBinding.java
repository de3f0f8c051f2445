/*
 * Binds TransferSuccessFragment's three text views and its close button from a source view, and
 * undoes that in unbind. The constructor looks up each view by id and fails if one is missing or
 * has the wrong type. A debounced click on the close button calls the fragment's closeClicked.
 * unbind may run once: it clears the fragment's fields and the button's listener, and a second
 * call throws.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;

public final class TransferSuccessFragment_ViewBinding implements Unbinder {
  private TransferSuccessFragment target;

  /**
   * Kept so that unbind can detach the close button's click listener.
   */
  private View view7f0a0146;

  public TransferSuccessFragment_ViewBinding(final TransferSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.graz1TextView = Utils.findRequiredViewAsType(source, R.id.transfer_success_1_text_view, "field 'graz1TextView'", TextView.class);
    target.graz2TextView = Utils.findRequiredViewAsType(source, R.id.transfer_success_2_text_view, "field 'graz2TextView'", TextView.class);
    target.supportEmail = Utils.findRequiredViewAsType(source, R.id.support_email, "field 'supportEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'closeClicked'");
    view7f0a0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransferSuccessFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.graz1TextView = null;
    target.graz2TextView = null;
    target.supportEmail = null;

    view7f0a0146.setOnClickListener(null);
    view7f0a0146 = null;
  }
}
