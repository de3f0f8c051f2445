/*
 * Binds the fragment_left_drawer_panel layout, exposing a client RecyclerView, a
 * SwipeRefreshLayout, loading and normal FrameLayouts, a BetterViewAnimator and a close button
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind resolves
 * the six children by id and returns only when all exist. Each field keeps the child's concrete
 * class, so a caller can use it without casting.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.BetterViewAnimator;

public final class FragmentLeftDrawerPanelBinding implements ViewBinding {
  /**
   * getRoot returns this; bind obtains it by casting its argument, so the layout's outer element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView clientList;

  /**
   * Typed as the app's BetterViewAnimator; the layout must use that class for the contentAnimator
   * id, or the assignment in bind fails.
   */
  @NonNull
  public final BetterViewAnimator contentAnimator;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final FrameLayout normalContainer;

  @NonNull
  public final SwipeRefreshLayout refreshClients;

  @NonNull
  public final ImageButton settingsCloseButton;

  private FragmentLeftDrawerPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView clientList, @NonNull BetterViewAnimator contentAnimator, @NonNull FrameLayout loadingContainer, @NonNull FrameLayout normalContainer, @NonNull SwipeRefreshLayout refreshClients, @NonNull ImageButton settingsCloseButton) {
    this.rootView = rootView;
    this.clientList = clientList;
    this.contentAnimator = contentAnimator;
    this.loadingContainer = loadingContainer;
    this.normalContainer = normalContainer;
    this.refreshClients = refreshClients;
    this.settingsCloseButton = settingsCloseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftDrawerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftDrawerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to this layout's root.
    // Attaching is done afterwards, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_left_drawer_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeftDrawerPanelBinding bind(@NonNull View rootView) {
    int id;
    // The six checks run in field order, and id names the current one. If refreshClients and
    // settingsCloseButton were both absent, the error names refreshClients, the fifth check, and
    // the sixth never runs.
    missingId: {
      id = R.id.clientList;
      // findChildViewById is generic, so a view under this id that is not a RecyclerView throws a
      // ClassCastException here instead of returning null.
      RecyclerView clientList = ViewBindings.findChildViewById(rootView, id);
      if (clientList == null) {
        break missingId;
      }

      id = R.id.contentAnimator;
      BetterViewAnimator contentAnimator = ViewBindings.findChildViewById(rootView, id);
      if (contentAnimator == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.normalContainer;
      FrameLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.refreshClients;
      SwipeRefreshLayout refreshClients = ViewBindings.findChildViewById(rootView, id);
      if (refreshClients == null) {
        break missingId;
      }

      id = R.id.settingsCloseButton;
      ImageButton settingsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsCloseButton == null) {
        break missingId;
      }

      // Every argument has passed its null check; only the root cast can still fail.
      return new FragmentLeftDrawerPanelBinding((LinearLayout) rootView, clientList, contentAnimator, loadingContainer, normalContainer, refreshClients, settingsCloseButton);
    }
    // The full resource name of the failing id becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
