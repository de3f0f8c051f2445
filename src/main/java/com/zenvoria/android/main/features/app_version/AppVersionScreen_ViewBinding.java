// Generated code from Butter Knife. Do not modify!
package com.zenvoria.android.main.features.app_version;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for AppVersionScreen: the constructor fills the screen's view fields from
 * its layout, and unbind clears them.
 */
public class AppVersionScreen_ViewBinding implements Unbinder {
  private AppVersionScreen target;

  /**
   * Looks the views up inside the screen itself, which is both the target and the source.
   */
  public AppVersionScreen_ViewBinding(AppVersionScreen target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing from the source or the view has another type, and the
   * quoted string names the field in that error.
   */
  public AppVersionScreen_ViewBinding(AppVersionScreen target, View source) {
    this.target = target;

    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.alert_title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.alert_link_tv, "field 'messageTv'", TextView.class);
    target.installBtnRect = Utils.findRequiredViewAsType(source, R.id.alert_install_btn_rect, "field 'installBtnRect'", Button.class);
    target.installBtnRound = Utils.findRequiredViewAsType(source, R.id.alert_install_btn_round, "field 'installBtnRound'", Button.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.alert_close_btn, "field 'closeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AppVersionScreen target = this.target;
    // A second unbind throws because target is nulled first; the fields are nulled so the screen
    // no longer holds its views after it is taken down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsContainer = null;
    target.titleTv = null;
    target.messageTv = null;
    target.installBtnRect = null;
    target.installBtnRound = null;
    target.closeBtn = null;
  }
}
