/*
 * Binds the fragment_pbc_disorders layout, whose single required child is itself bound by
 * PbcSelectablesTwoContainersBinding. bind finds that child by id, passes it to the nested bind,
 * and stores the resulting binding in place of a raw view. Callers reach the inner views through
 * that field.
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

public final class FragmentPbcDisordersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a View, so the included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final PbcSelectablesTwoContainersBinding selectablesTwoContainersContainer;

  private FragmentPbcDisordersBinding(@NonNull LinearLayout rootView, @NonNull PbcSelectablesTwoContainersBinding selectablesTwoContainersContainer) {
    this.rootView = rootView;
    this.selectablesTwoContainersContainer = selectablesTwoContainersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPbcDisordersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPbcDisordersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root for bind. Attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pbc_disorders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPbcDisordersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectables_two_containers_container;
      // Typed as a plain View because it is only handed on to the nested bind, which does its own
      // typing.
      View selectablesTwoContainersContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectablesTwoContainersContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      PbcSelectablesTwoContainersBinding binding_selectablesTwoContainersContainer = PbcSelectablesTwoContainersBinding.bind(selectablesTwoContainersContainer);

      return new FragmentPbcDisordersBinding((LinearLayout) rootView, binding_selectablesTwoContainersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
