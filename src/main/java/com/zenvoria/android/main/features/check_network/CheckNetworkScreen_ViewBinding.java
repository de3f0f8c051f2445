// Generated code from Butter Knife. Do not modify!
package com.zenvoria.android.main.features.check_network;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zenvoria.android.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that fills the four status text fields of CheckNetworkScreen from its
 * layout and clears them on unbind.
 */
public class CheckNetworkScreen_ViewBinding implements Unbinder {
  private CheckNetworkScreen target;

  public CheckNetworkScreen_ViewBinding(CheckNetworkScreen target) {
    this(target, target);
  }

  /**
   * All four views are required: a missing id or a view that is not a TextView makes the lookup
   * throw, with the field named in the message.
   */
  public CheckNetworkScreen_ViewBinding(CheckNetworkScreen target, View source) {
    this.target = target;

    target.textDatetime = Utils.findRequiredViewAsType(source, R.id.text_device_datetime, "field 'textDatetime'", TextView.class);
    target.textNetworkType = Utils.findRequiredViewAsType(source, R.id.text_network_type, "field 'textNetworkType'", TextView.class);
    target.textInternet = Utils.findRequiredViewAsType(source, R.id.text_internet_status, "field 'textInternet'", TextView.class);
    target.textServer = Utils.findRequiredViewAsType(source, R.id.text_server_status, "field 'textServer'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckNetworkScreen target = this.target;
    // Unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDatetime = null;
    target.textNetworkType = null;
    target.textInternet = null;
    target.textServer = null;
  }
}
