// Generated code from Butter Knife. Do not modify!
package com.zenvoria.android.scoring;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NoScoreSessionSummaryActivity_ViewBinding implements Unbinder {
  private NoScoreSessionSummaryActivity target;

  @UiThread
  public NoScoreSessionSummaryActivity_ViewBinding(NoScoreSessionSummaryActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoScoreSessionSummaryActivity_ViewBinding(NoScoreSessionSummaryActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.dashboardUsername = Utils.findRequiredViewAsType(source, R.id.dashboard_username, "field 'dashboardUsername'", TextView.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.dashboard_settings, "field 'settingsButton'", Button.class);
    target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.dashboard_subscribe, "field 'subscribeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoScoreSessionSummaryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to the views once the binding is
    // cleared.
    target.btnContinue = null;
    target.dashboardUsername = null;
    target.settingsButton = null;
    target.subscribeButton = null;
  }
}
