/*
 * Binds the transfer email setup layout, in which two of the four children are included layouts
 * with bindings of their own. bind finds each child by ID under the root. For the two included
 * ones, it passes the found view to the nested binding's bind, so their inner views are checked as
 * well. Any missing view stops the process with a NullPointerException naming an ID.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class FragmentTransferEmailSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included back and next buttons, not a plain view.
   */
  @NonNull
  public final CommonBackAndNextButtonsBinding bottomButtons;

  @NonNull
  public final Button closeButton;

  /**
   * Nested binding for the included selector. The same controls ID is bound to a different binding
   * type in the transfer main content layout, so the type depends on the layout.
   */
  @NonNull
  public final TransferEmailSetupSelectorBinding controls;

  @NonNull
  public final EditText emailEdit;

  private FragmentTransferEmailSetupBinding(@NonNull LinearLayout rootView, @NonNull CommonBackAndNextButtonsBinding bottomButtons, @NonNull Button closeButton, @NonNull TransferEmailSetupSelectorBinding controls, @NonNull EditText emailEdit) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.closeButton = closeButton;
    this.controls = controls;
    this.emailEdit = emailEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferEmailSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferEmailSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_email_setup, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferEmailSetupBinding bind(@NonNull View rootView) {
    // Holds the ID in progress, so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.bottomButtons;
      // Found as a plain View because this ID marks the included layout's root; its typed binding
      // is made in the next step.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Runs before closeButton is looked up. A view missing inside the included layout throws
      // from the nested bind, and its message names that inner ID rather than one from this
      // layout.
      CommonBackAndNextButtonsBinding binding_bottomButtons = CommonBackAndNextButtonsBinding.bind(bottomButtons);

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // The same pattern as bottomButtons: an inner failure here is raised before emailEdit is
      // checked.
      TransferEmailSetupSelectorBinding binding_controls = TransferEmailSetupSelectorBinding.bind(controls);

      id = R.id.emailEdit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout.
      return new FragmentTransferEmailSetupBinding((LinearLayout) rootView, binding_bottomButtons, closeButton, binding_controls, emailEdit);
    }
    // Reached only through a break, when id holds a top-level ID of this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
