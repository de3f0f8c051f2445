/*
 * Wraps the delete-success dialog layout, exposing its root LinearLayout, the TextView holding the
 * deletion message and an OK button. Either inflate overload creates the view tree and hands it to
 * bind. bind checks deleteMessage and then okButton, and throws before construction if either is
 * absent.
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

public final class DialogDeleteSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteMessage;

  @NonNull
  public final Button okButton;

  private DialogDeleteSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteMessage, @NonNull Button okButton) {
    this.rootView = rootView;
    this.deleteMessage = deleteMessage;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed on as false here and handled by addView afterwards, so the same
    // bind call covers attached and detached roots alike.
    View root = inflater.inflate(R.layout.dialog_delete_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteMessage;
      // The lookup searches only the descendants of rootView by id, so a TextView with this id
      // elsewhere in the window is not found.
      TextView deleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogDeleteSuccessBinding((LinearLayout) rootView, deleteMessage, okButton);
    }
    // Reached only through a break, with id still set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
