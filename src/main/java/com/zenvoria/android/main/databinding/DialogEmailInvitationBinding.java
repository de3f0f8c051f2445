/*
 * Wraps the email-invitation dialog layout, exposing its root LinearLayout, two TextViews and an
 * OK button. Callers get an instance either from an inflate overload, which inflates the dialog
 * layout and then calls bind, or by calling bind on a view they inflated themselves. All three
 * child ids must resolve, checked in the order invitationMessage, invitationSentText, okButton.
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

public final class DialogEmailInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invitationMessage;

  @NonNull
  public final TextView invitationSentText;

  @NonNull
  public final Button okButton;

  private DialogEmailInvitationBinding(@NonNull LinearLayout rootView, @NonNull TextView invitationMessage, @NonNull TextView invitationSentText, @NonNull Button okButton) {
    this.rootView = rootView;
    this.invitationMessage = invitationMessage;
    this.invitationSentText = invitationSentText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root pick up parent's
    // layout params. The explicit addView then attaches it, and throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_email_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invitationMessage;
      TextView invitationMessage = ViewBindings.findChildViewById(rootView, id);
      if (invitationMessage == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so the value left after a break is the id that
      // failed; if invitationSentText is missing, the later okButton lookup never runs.
      id = R.id.invitationSentText;
      TextView invitationSentText = ViewBindings.findChildViewById(rootView, id);
      if (invitationSentText == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogEmailInvitationBinding((LinearLayout) rootView, invitationMessage, invitationSentText, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
