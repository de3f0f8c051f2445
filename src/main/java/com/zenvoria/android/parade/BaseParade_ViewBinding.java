/*
 * Wires a BaseParade's views and click handlers by resource id, and releases them again. The
 * constructor looks up each required view under the source view, which by default is the window's
 * decor view. It stores the view in the target's field and, for clickable views, keeps its own
 * reference and attaches a debouncing listener that forwards to a target method. unbind may run
 * only once: it nulls the target's fields and detaches every listener so the views no longer refer
 * to the screen.
 */
package com.zenvoria.android.parade;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;

public class BaseParade_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BaseParade target;

  /**
   * Kept only so unbind can detach the listener, as are the other view fields below. Two of them,
   * the icon and the help close button, have no matching field on the target.
   */
  private View homeButtonView;

  private View skipButtonView;

  private View tooHardButtonView;

  private View showMeButtonView;

  private View iconView;

  private View helpCloseButtonView;

  @UiThread
  public BaseParade_ViewBinding(BaseParade target) {
    // With no explicit source, views are searched under the target window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseParade_ViewBinding(final BaseParade target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbarHomeButton, "field 'mHomeButton' and method 'homeClick'");
    // castView checks that the found view is a Button and fails with the field description
    // otherwise.
    target.mHomeButton = Utils.castView(view, R.id.toolbarHomeButton, "field 'mHomeButton'", Button.class);
    homeButtonView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread has
    // handled the current one, so a quick double tap calls homeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'mSkipButton' and method 'skipClick'");
    target.mSkipButton = Utils.castView(view, R.id.tvSkip, "field 'mSkipButton'", Button.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tooHardButton, "field 'tooHardButton' and method 'tooHardButtonClick'");
    target.tooHardButton = Utils.castView(view, R.id.tooHardButton, "field 'tooHardButton'", Button.class);
    tooHardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tooHardButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.showMeButton, "field 'showMeButton' and method 'showMeButtonClick'");
    target.showMeButton = Utils.castView(view, R.id.showMeButton, "field 'showMeButton'", Button.class);
    showMeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMeButtonClick();
      }
    });
    // These views are stored on the target without click listeners, so unbind only needs to null
    // them.
    target.showMeDivider = Utils.findRequiredView(source, R.id.showMeDivider, "field 'showMeDivider'");
    target.helpDrawer = Utils.findRequiredViewAsType(source, R.id.helpDrawer, "field 'helpDrawer'", DrawerLayout.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'buttonNext'", Button.class);
    target.nextButtonShadowView = Utils.findRequiredView(source, R.id.nextButtonShadowView, "field 'nextButtonShadowView'");
    target.nextButtonLayout = Utils.findRequiredView(source, R.id.nextButtonLayout, "field 'nextButtonLayout'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.container, "field 'rootView'", CoordinatorLayout.class);
    target.taskOverlay = Utils.findRequiredView(source, R.id.taskLoadingOverlay, "field 'taskOverlay'");
    // Bound for its click only; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.ctIcon, "method 'iconClick'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpCloseButton, "method 'onHelpCloseClicked'");
    helpCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseParade target = this.target;
    // Checked before anything is cleared, so a second unbind fails with this message instead of a
    // NullPointerException on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeButton = null;
    target.mSkipButton = null;
    target.tooHardButton = null;
    target.showMeButton = null;
    target.showMeDivider = null;
    target.helpDrawer = null;
    target.buttonNext = null;
    target.nextButtonShadowView = null;
    target.nextButtonLayout = null;
    target.rootView = null;
    target.taskOverlay = null;

    // Each listener captures the target, so detaching them lets the screen be released even if the
    // views outlive it.
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    tooHardButtonView.setOnClickListener(null);
    tooHardButtonView = null;
    showMeButtonView.setOnClickListener(null);
    showMeButtonView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    helpCloseButtonView.setOnClickListener(null);
    helpCloseButtonView = null;
  }
}
