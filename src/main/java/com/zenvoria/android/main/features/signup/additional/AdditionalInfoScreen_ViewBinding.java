/*
 * Binds the phone field and its layout in AdditionalInfoScreen, and routes clicks on one more view
 * to target.next(). unbind clears the fields and removes that click listener, so the view no
 * longer holds the screen.
 */
package com.zenvoria.android.main.features.signup.additional;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;
import com.zenvoria.android.main.ui.CtTextInputLayout;

public class AdditionalInfoScreen_ViewBinding extends SignupScreen_ViewBinding {
  private AdditionalInfoScreen target;

  private View view7f0a0511;

  @UiThread
  public AdditionalInfoScreen_ViewBinding(AdditionalInfoScreen target) {
    this(target, target);
  }

  @UiThread
  public AdditionalInfoScreen_ViewBinding(final AdditionalInfoScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.signup_additional_info_phone_edit, "field 'phoneEdit'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.signup_additional_info_phone_layout, "field 'phoneLayout'", CtTextInputLayout.class);
    // Only the click is bound here, so the view is kept in a field just to clear its listener on
    // unbind.
    view = Utils.findRequiredView(source, 2131363089, "method 'next'");
    view7f0a0511 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls next only once.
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
    AdditionalInfoScreen target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.phoneLayout = null;

    view7f0a0511.setOnClickListener(null);
    view7f0a0511 = null;

    super.unbind();
  }
}
