/*
 * Wraps the pbc_selectables_two_containers layout and holds typed references to its root and its
 * two LinearLayout containers. Both inflate methods build the view tree and pass it to bind;
 * callers with an existing tree can call bind directly. bind looks up each required child by id
 * and returns a binding only if every one is present.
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

public final class PbcSelectablesTwoContainersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectablesContainerFirst;

  @NonNull
  public final LinearLayout selectablesContainerSecond;

  private PbcSelectablesTwoContainersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectablesContainerFirst, @NonNull LinearLayout selectablesContainerSecond) {
    this.rootView = rootView;
    this.selectablesContainerFirst = selectablesContainerFirst;
    this.selectablesContainerSecond = selectablesContainerSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbcSelectablesTwoContainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbcSelectablesTwoContainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pbc_selectables_two_containers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbcSelectablesTwoContainersBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so a break leaves id naming the first child that
    // could not be found. The first container is checked before the second.
    missingId: {
      id = R.id.selectables_container_first;
      LinearLayout selectablesContainerFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectablesContainerFirst == null) {
        break missingId;
      }

      id = R.id.selectables_container_second;
      LinearLayout selectablesContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectablesContainerSecond == null) {
        break missingId;
      }

      return new PbcSelectablesTwoContainersBinding((LinearLayout) rootView, selectablesContainerFirst, selectablesContainerSecond);
    }
    // Reached only after a break. The stored id is turned into its resource name, so the message
    // names the missing container rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
