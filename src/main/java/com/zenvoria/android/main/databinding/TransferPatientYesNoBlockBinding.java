/*
 * Binds a LinearLayout holding two buttons, transferNegativeButton and transferPositiveButton,
 * into typed fields. Both inflate overloads end in bind, which throws NullPointerException naming
 * the first button it cannot find.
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

public final class TransferPatientYesNoBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button transferNegativeButton;

  @NonNull
  public final Button transferPositiveButton;

  private TransferPatientYesNoBlockBinding(@NonNull LinearLayout rootView, @NonNull Button transferNegativeButton, @NonNull Button transferPositiveButton) {
    this.rootView = rootView;
    this.transferNegativeButton = transferNegativeButton;
    this.transferPositiveButton = transferPositiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPatientYesNoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferPatientYesNoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to addView below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_patient_yes_no_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferPatientYesNoBlockBinding bind(@NonNull View rootView) {
    int id;
    // transferNegativeButton is checked before transferPositiveButton. If both are absent, only
    // the negative button's name appears in the exception.
    missingId: {
      id = R.id.transferNegativeButton;
      Button transferNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (transferNegativeButton == null) {
        break missingId;
      }

      id = R.id.transferPositiveButton;
      Button transferPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (transferPositiveButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A root of another class
      // fails here with ClassCastException.
      return new TransferPatientYesNoBlockBinding((LinearLayout) rootView, transferNegativeButton, transferPositiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
