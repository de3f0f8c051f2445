// Generated code from Butter Knife. Do not modify!
package com.zenvoria.android.main.features.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.BetterViewAnimator;
import com.zenvoria.android.main.ui.CtToolbar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for DashboardScreen: finds its six views, wires two buttons to screen
 * methods, and undoes both on unbind.
 */
public class DashboardScreen_ViewBinding implements Unbinder {
  private DashboardScreen target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners; the field nulling
   * alone would leave the listeners in place.
   */
  private View view7f0a0001;

  private View view7f0a0002;

  public DashboardScreen_ViewBinding(DashboardScreen target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public DashboardScreen_ViewBinding(final DashboardScreen target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar, "field 'toolbar'", CtToolbar.class);
    target.animator = Utils.findRequiredViewAsType(source, R.id.dashboard_animator, "field 'animator'", BetterViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.dashboard_settings, "field 'settings' and method 'settings'");
    target.settings = Utils.castView(view, R.id.dashboard_settings, "field 'settings'", Button.class);
    view7f0a0001 = view;
    // DebouncingOnClickListener ignores a second click that follows the first too closely, so a
    // quick double tap runs settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    // Subscribe follows the same pattern: one lookup serves both the field and the click method,
    // so a failure message names both.
    view = Utils.findRequiredView(source, R.id.dashboard_subscribe, "field 'subscribe' and method 'subscribe'");
    target.subscribe = Utils.castView(view, R.id.dashboard_subscribe, "field 'subscribe'", Button.class);
    view7f0a0002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribe();
      }
    });
    target.settingsDrawer = Utils.findRequiredViewAsType(source, R.id.settingsDrawer, "field 'settingsDrawer'", DrawerLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.dashboard_username, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.animator = null;
    target.settings = null;
    target.subscribe = null;
    target.settingsDrawer = null;
    target.username = null;

    // Listeners are removed from the saved views so the views no longer reach the screen through
    // them.
    view7f0a0001.setOnClickListener(null);
    view7f0a0001 = null;
    view7f0a0002.setOnClickListener(null);
    view7f0a0002 = null;
  }
}
