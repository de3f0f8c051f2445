/*
 * Binds a list-item layout whose RelativeLayout root holds a divider view and a name text view.
 * inflate creates the layout, and bind resolves both children by id, failing with the id of the
 * first one that is absent.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class PatientSelectionNewClientItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView itemName;

  private PatientSelectionNewClientItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemDivider, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientSelectionNewClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientSelectionNewClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here and the view is added afterwards, a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.patient_selection_new_client_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientSelectionNewClientItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in order, the divider before the name, and id tracks the latest one
      // tried; if both are absent, the error names only item_divider.
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a non-RelativeLayout root with both
      // children present fails here with ClassCastException rather than the missing-view error.
      return new PatientSelectionNewClientItemBinding((RelativeLayout) rootView, itemDivider,
          itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
