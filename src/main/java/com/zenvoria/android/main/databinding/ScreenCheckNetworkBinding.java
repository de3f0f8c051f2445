/*
 * Binds the network check screen, whose root is a custom CheckNetworkScreen view holding four text
 * views: device date-time, internet status, network type and server status. inflate creates the
 * layout, and bind resolves the four text views by id in a fixed order before casting the root.
 * The first absent view stops binding with an exception naming its id. getRoot returns the custom
 * type, so callers can reach its own methods without a cast.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.check_network.CheckNetworkScreen;

public final class ScreenCheckNetworkBinding implements ViewBinding {
  /**
   * Typed as the custom screen class rather than a layout class, so the inflated layout's root
   * must be that class.
   */
  @NonNull
  private final CheckNetworkScreen rootView;

  @NonNull
  public final TextView textDeviceDatetime;

  @NonNull
  public final TextView textInternetStatus;

  @NonNull
  public final TextView textNetworkType;

  @NonNull
  public final TextView textServerStatus;

  private ScreenCheckNetworkBinding(@NonNull CheckNetworkScreen rootView,
      @NonNull TextView textDeviceDatetime, @NonNull TextView textInternetStatus,
      @NonNull TextView textNetworkType, @NonNull TextView textServerStatus) {
    this.rootView = rootView;
    this.textDeviceDatetime = textDeviceDatetime;
    this.textInternetStatus = textInternetStatus;
    this.textNetworkType = textNetworkType;
    this.textServerStatus = textServerStatus;
  }

  @Override
  @NonNull
  public CheckNetworkScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCheckNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCheckNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same detached inflate-then-addView pattern, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.screen_check_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCheckNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if both the date-time and the server status views are
      // missing, only text_device_datetime is reported, because the first failure breaks out.
      id = R.id.text_device_datetime;
      TextView textDeviceDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceDatetime == null) {
        break missingId;
      }

      id = R.id.text_internet_status;
      TextView textInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (textInternetStatus == null) {
        break missingId;
      }

      id = R.id.text_network_type;
      TextView textNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkType == null) {
        break missingId;
      }

      id = R.id.text_server_status;
      TextView textServerStatus = ViewBindings.findChildViewById(rootView, id);
      if (textServerStatus == null) {
        break missingId;
      }

      // The cast follows all four lookups, so a wrong root type surfaces as ClassCastException
      // only after every child has been found.
      return new ScreenCheckNetworkBinding((CheckNetworkScreen) rootView, textDeviceDatetime,
          textInternetStatus, textNetworkType, textServerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
