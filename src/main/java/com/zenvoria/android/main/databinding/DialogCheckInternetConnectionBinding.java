/*
 * Gives typed access to the views of the internet-connection dialog layout. inflate builds the
 * layout and passes its root to bind. bind resolves fourteen required ids in a fixed order. It
 * either builds an instance holding them all or throws with the name of the first missing id. The
 * private constructor only stores what bind found, so the public fields are set once and stay
 * non-null for the instance's lifetime.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogCheckInternetConnectionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button checkSettingsButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView needsConnectionLabel;

  /**
   * A ConstraintLayout Group sets visibility for the views it references, yet it is itself a view
   * with an id and is required here like any other.
   */
  @NonNull
  public final Group noInternetMessages;

  @NonNull
  public final TextView notConnectedLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textInternetStatus;

  @NonNull
  public final TextView textNetworkType;

  @NonNull
  public final TextView textServerStatus;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Only bind calls this, after every view has been found; no argument is checked again here.
   */
  private DialogCheckInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button checkSettingsButton,
      @NonNull Button closeButton, @NonNull TextView dateTimeText, @NonNull TextView helpText,
      @NonNull LinearLayout linearLayout, @NonNull TextView needsConnectionLabel,
      @NonNull Group noInternetMessages, @NonNull TextView notConnectedLabel,
      @NonNull View separator, @NonNull TextView textInternetStatus,
      @NonNull TextView textNetworkType, @NonNull TextView textServerStatus,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkSettingsButton = checkSettingsButton;
    this.closeButton = closeButton;
    this.dateTimeText = dateTimeText;
    this.helpText = helpText;
    this.linearLayout = linearLayout;
    this.needsConnectionLabel = needsConnectionLabel;
    this.noInternetMessages = noInternetMessages;
    this.notConnectedLabel = notConnectedLabel;
    this.separator = separator;
    this.textInternetStatus = textInternetStatus;
    this.textNetworkType = textNetworkType;
    this.textServerStatus = textServerStatus;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the parent is dereferenced to add the
   * root.
   */
  @NonNull
  public static DialogCheckInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root itself rather than the parent. The
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_check_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below; when several views are missing, only the first one in this
   * order is named. A root that is not a ConstraintLayout fails at the cast with a
   * ClassCastException.
   */
  @NonNull
  public static DialogCheckInternetConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break exits with id set to the lookup that failed and skips the return, leading straight
    // to the error code after the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkSettingsButton;
      Button checkSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (checkSettingsButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.needsConnectionLabel;
      TextView needsConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (needsConnectionLabel == null) {
        break missingId;
      }

      id = R.id.noInternetMessages;
      Group noInternetMessages = ViewBindings.findChildViewById(rootView, id);
      if (noInternetMessages == null) {
        break missingId;
      }

      id = R.id.notConnectedLabel;
      TextView notConnectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (notConnectedLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textInternetStatus;
      TextView textInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (textInternetStatus == null) {
        break missingId;
      }

      id = R.id.textNetworkType;
      TextView textNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkType == null) {
        break missingId;
      }

      id = R.id.textServerStatus;
      TextView textServerStatus = ViewBindings.findChildViewById(rootView, id);
      if (textServerStatus == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so no argument here is null.
      return new DialogCheckInternetConnectionBinding((ConstraintLayout) rootView, appBarLayout,
          checkSettingsButton, closeButton, dateTimeText, helpText, linearLayout,
          needsConnectionLabel, noInternetMessages, notConnectedLabel, separator,
          textInternetStatus, textNetworkType, textServerStatus, tryAgainButton);
    }
    // Converts the failing id into its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
