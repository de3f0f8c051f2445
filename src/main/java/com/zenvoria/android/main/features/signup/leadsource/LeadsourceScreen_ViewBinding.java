/*
 * Fills LeadsourceScreen's spinner, error text, and the details and phone input layouts and edits
 * from its layout, sends taps on signup_leadsource_next to next, and loads the spinner's
 * empty-entry text from resources. unbind clears the six view fields and the click handler;
 * emptyString is a plain string and stays set.
 */
package com.zenvoria.android.main.features.signup.leadsource;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;
import com.zenvoria.android.main.ui.CtTextInputLayout;

public class LeadsourceScreen_ViewBinding extends SignupScreen_ViewBinding {
  private LeadsourceScreen target;

  private View view7f0a02cf;

  @UiThread
  public LeadsourceScreen_ViewBinding(LeadsourceScreen target) {
    this(target, target);
  }

  @UiThread
  public LeadsourceScreen_ViewBinding(final LeadsourceScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when its id is missing or holds a view of another class.
    target.leadsourceSpinner = Utils.findRequiredViewAsType(source, R.id.signup_leadsource_spinner, "field 'leadsourceSpinner'", Spinner.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.signup_leadsource_error, "field 'error'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.signup_leadsource_details_layout, "field 'detailsLayout'", TextInputLayout.class);
    target.detailsEdit = Utils.findRequiredViewAsType(source, R.id.signup_leadsource_details_edit, "field 'detailsEdit'", TextInputEditText.class);
    // The phone layout must be a CtTextInputLayout, while the details layout may be any
    // TextInputLayout.
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.signup_additional_info_phone_layout, "field 'phoneLayout'", CtTextInputLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.signup_additional_info_phone_edit, "field 'phoneEdit'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.signup_leadsource_next, "method 'next'");
    view7f0a02cf = view;
    // Debounced: a quick double tap calls next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });

    // The string comes from the source view's context, so it follows that context's resources and
    // locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emptyString = res.getString(R.string.spinner_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadsourceScreen target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leadsourceSpinner = null;
    target.error = null;
    target.detailsLayout = null;
    target.detailsEdit = null;
    target.phoneLayout = null;
    target.phoneEdit = null;

    // Removing the listener ends the handler's hold on the screen.
    view7f0a02cf.setOnClickListener(null);
    view7f0a02cf = null;

    super.unbind();
  }
}
