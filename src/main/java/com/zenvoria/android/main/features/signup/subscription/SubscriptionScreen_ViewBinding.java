/*
 * Binds a SubscriptionScreen to its views: on top of the base sign-up bindings it finds three
 * required views and wires debounced clicks to next(Button), showEula and showPrivacyPolicy.
 * unbind removes the listeners and references and may run only once.
 */
package com.zenvoria.android.main.features.signup.subscription;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupScreen_ViewBinding;

public final class SubscriptionScreen_ViewBinding extends SignupScreen_ViewBinding {
  private SubscriptionScreen target;

  private View chooseLaterView;
  private View termsOfUseView;
  private View privacyPolicyView;

  /**
   * Uses the screen itself as the root to search, so the target must also be a View.
   */
  public SubscriptionScreen_ViewBinding(SubscriptionScreen target) {
    this(target, target);
  }

  public SubscriptionScreen_ViewBinding(final SubscriptionScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the bound method for that
    // error.
    view = Utils.findRequiredView(source, R.id.subscription_choose_later, "method 'next'");
    chooseLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam checks that the clicked view is a Button before passing it to next.
        target.next(Utils.castParam(clicked, "doClick", 0, "next", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_use, "method 'showEula'");
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showEula();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'showPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPrivacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    chooseLaterView.setOnClickListener(null);
    chooseLaterView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;

    super.unbind();
  }
}
