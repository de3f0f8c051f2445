/*
 * Wraps can_do_homework_container, a LinearLayout with a title, a client description text and a
 * pair of negative and positive buttons. The inflate overloads produce the view tree and hand it
 * to bind. bind looks up all four children in a fixed order and either returns a binding holding
 * every one of them or throws on the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

public final class CanDoHomeworkContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canDoHomeworkTitle;

  @NonNull
  public final TextView clientDescription;

  @NonNull
  public final Button transferNegativeButton;

  @NonNull
  public final Button transferPositiveButton;

  private CanDoHomeworkContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView canDoHomeworkTitle, @NonNull TextView clientDescription, @NonNull Button transferNegativeButton, @NonNull Button transferPositiveButton) {
    this.rootView = rootView;
    this.canDoHomeworkTitle = canDoHomeworkTitle;
    this.clientDescription = clientDescription;
    this.transferNegativeButton = transferNegativeButton;
    this.transferPositiveButton = transferPositiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanDoHomeworkContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanDoHomeworkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards leaves the same tree as
    // letting the inflater attach. It also keeps the returned view as the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.can_do_homework_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanDoHomeworkContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is reassigned before each, so when several views are
    // absent the exception reports the first. For example, if clientDescription and
    // transferPositiveButton are both missing, the break happens with id equal to
    // R.id.clientDescription.
    missingId: {
      id = R.id.canDoHomeworkTitle;
      TextView canDoHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (canDoHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.clientDescription;
      TextView clientDescription = ViewBindings.findChildViewById(rootView, id);
      if (clientDescription == null) {
        break missingId;
      }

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

      return new CanDoHomeworkContainerBinding((LinearLayout) rootView, canDoHomeworkTitle, clientDescription, transferNegativeButton, transferPositiveButton);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
