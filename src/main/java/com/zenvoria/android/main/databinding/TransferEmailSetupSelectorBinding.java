/*
 * Binds a LinearLayout holding two buttons, clientButton and familyMemberButton, giving callers
 * typed access to both. Inflate and bind share one path that ends in bind, which throws
 * NullPointerException if either button is missing.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class TransferEmailSetupSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clientButton;

  @NonNull
  public final Button familyMemberButton;

  private TransferEmailSetupSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button clientButton, @NonNull Button familyMemberButton) {
    this.rootView = rootView;
    this.clientButton = clientButton;
    this.familyMemberButton = familyMemberButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferEmailSetupSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferEmailSetupSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true. That case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer_email_setup_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferEmailSetupSelectorBinding bind(@NonNull View rootView) {
    int id;
    // clientButton is checked first, so when both buttons are missing the message names only
    // clientButton.
    missingId: {
      id = R.id.clientButton;
      Button clientButton = ViewBindings.findChildViewById(rootView, id);
      if (clientButton == null) {
        break missingId;
      }

      id = R.id.familyMemberButton;
      Button familyMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class fails here with
      // ClassCastException.
      return new TransferEmailSetupSelectorBinding((LinearLayout) rootView, clientButton, familyMemberButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
