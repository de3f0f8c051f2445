/*
 * Binds a WelcomeScreen's title view and two click targets from a source view, and releases them
 * on unbind.
 */
package com.zenvoria.android.main.features.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;

public final class WelcomeScreen_ViewBinding implements Unbinder {
  private WelcomeScreen target;

  private View loginView;

  private View signupView;

  /**
   * Uses the screen itself as the view to search.
   */
  public WelcomeScreen_ViewBinding(WelcomeScreen target) {
    this(target, target);
  }

  public WelcomeScreen_ViewBinding(final WelcomeScreen target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and its message names the
    // field or method.
    target.title = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.welcome_login, "method 'welcome'");
    loginView = view;
    // The debouncing listener drops rapid repeat clicks. Note that the welcome_login view calls
    // welcome().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.welcome();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_signup, "method 'signup'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signup();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeScreen target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listeners stops the views from holding on to the screen after unbinding.
    loginView.setOnClickListener(null);
    loginView = null;
    signupView.setOnClickListener(null);
    signupView = null;
  }
}
