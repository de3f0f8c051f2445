/*
 * Binds the transfer main content layout, which holds a single included block. bind finds the
 * include's root by the controls ID and passes it to the nested binding's bind. The result is
 * wrapped together with the LinearLayout root, or the first missing ID is reported.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class FragmentTransferMainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included yes/no block; callers reach its views through this field.
   */
  @NonNull
  public final TransferPatientYesNoBlockBinding controls;

  private FragmentTransferMainContentBinding(@NonNull LinearLayout rootView, @NonNull TransferPatientYesNoBlockBinding controls) {
    this.rootView = rootView;
    this.controls = controls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is explicit below.
    View root = inflater.inflate(R.layout.fragment_transfer_main_content, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMainContentBinding bind(@NonNull View rootView) {
    // Holds the single looked-up ID so the error path can name it.
    int id;
    missingId: {
      id = R.id.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // Any view missing inside the included block throws from this nested bind, with that block's
      // own ID in the message.
      TransferPatientYesNoBlockBinding binding_controls = TransferPatientYesNoBlockBinding.bind(controls);

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentTransferMainContentBinding((LinearLayout) rootView, binding_controls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
