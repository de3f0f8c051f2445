// Generated code from Butter Knife. Do not modify!
package com.zenvoria.android.main.features.help;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a HelpScreen to its layout: five views go into its fields and four clickable views call
 * its methods. The four view fields keep the clickable views so unbind() can detach their
 * listeners.
 */
public class HelpScreen_ViewBinding implements Unbinder {
  private HelpScreen target;

  private View view7f0a0001;

  private View view7f0a0002;

  private View view7f0a0003;

  private View view7f0a0004;

  public HelpScreen_ViewBinding(HelpScreen target) {
    this(target, target);
  }

  /**
   * Every lookup searches source, which the one-argument constructor sets to the screen itself;
   * all eight ids must be present, and a missing id or a view of another type fails here, reported
   * with the quoted field or method name.
   */
  public HelpScreen_ViewBinding(final HelpScreen target, View source) {
    this.target = target;

    View view;
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textInstructions = Utils.findRequiredViewAsType(source, R.id.help_instructions, "field 'textInstructions'", TextView.class);
    // The clear-cache view is found once and used twice: cast to Button for clearCacheButton and
    // given the clearCache() listener.
    view = Utils.findRequiredView(source, R.id.button_clear_cache, "field 'clearCacheButton' and method 'clearCache'");
    target.clearCacheButton = Utils.castView(view, R.id.button_clear_cache, "field 'clearCacheButton'", Button.class);
    view7f0a0001 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap doesn't run clearCache()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    target.callUsText = Utils.findRequiredViewAsType(source, R.id.call_us_text, "field 'callUsText'", TextView.class);
    target.emailUsText = Utils.findRequiredViewAsType(source, R.id.email_us_text, "field 'emailUsText'", TextView.class);
    // The three layouts get no screen field; only the view fields hold them for unbind().
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'call'");
    view7f0a0002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.internet_layout, "method 'checkNetwork'");
    view7f0a0003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkNetwork();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_layout, "method 'composeEmail'");
    view7f0a0004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.composeEmail();
      }
    });
  }

  @Override
  public void unbind() {
    HelpScreen target = this.target;
    // target is copied and cleared first, so a second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDate = null;
    target.textInstructions = null;
    target.clearCacheButton = null;
    target.callUsText = null;
    target.emailUsText = null;

    // Removing the listeners drops their hold on the screen, which lets it be collected after
    // unbinding.
    view7f0a0001.setOnClickListener(null);
    view7f0a0001 = null;
    view7f0a0002.setOnClickListener(null);
    view7f0a0002 = null;
    view7f0a0003.setOnClickListener(null);
    view7f0a0003 = null;
    view7f0a0004.setOnClickListener(null);
    view7f0a0004 = null;
  }
}
