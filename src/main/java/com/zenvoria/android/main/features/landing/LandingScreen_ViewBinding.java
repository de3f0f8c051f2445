/*
 * Wires the landing screen's four views (log in, watch video, sign up, help drawer) to the
 * LandingScreen methods they start, and undoes that wiring in unbind(). The constructor needs a
 * source whose layout already holds those ids; unbind() may run only once.
 */
package com.zenvoria.android.main.features.landing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;

public final class LandingScreen_ViewBinding implements Unbinder {
  private LandingScreen target;

  private View loginView;
  private View videoView;
  private View signupView;
  private View helpView;

  public LandingScreen_ViewBinding(LandingScreen target) {
    this(target, target);
  }

  /**
   * Each lookup fails at once if its id is missing from source; the one-argument constructor
   * passes the screen itself as source.
   */
  public LandingScreen_ViewBinding(final LandingScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_log_in_account, "method 'login'");
    loginView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_landing_watch_video, "method 'videoHelp'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.videoHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_signup, "method 'signup'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signup();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_landing_help_drawer, "method 'help'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.help();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before the views, so a second call throws instead of touching views already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginView.setOnClickListener(null);
    loginView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    signupView.setOnClickListener(null);
    signupView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
