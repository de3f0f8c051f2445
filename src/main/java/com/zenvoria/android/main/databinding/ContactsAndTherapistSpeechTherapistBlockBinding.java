/*
 * Binds the speech-therapist choice block: a LinearLayout root with an error text view and a
 * negative and a positive button. Either inflate overload builds the views and returns bind(root).
 * bind resolves the error view and the two buttons in that order and constructs the binding only
 * when all three exist. If any is missing, it throws with the name of the first missing id. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views it was built from.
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

public final class ContactsAndTherapistSpeechTherapistBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView therapistError;

  @NonNull
  public final Button therapistNegativeButton;

  @NonNull
  public final Button therapistPositiveButton;

  private ContactsAndTherapistSpeechTherapistBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView therapistError, @NonNull Button therapistNegativeButton,
      @NonNull Button therapistPositiveButton) {
    this.rootView = rootView;
    this.therapistError = therapistError;
    this.therapistNegativeButton = therapistNegativeButton;
    this.therapistPositiveButton = therapistPositiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsAndTherapistSpeechTherapistBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsAndTherapistSpeechTherapistBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the false argument means the returned view
    // is this layout's root, as bind needs. Attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.contacts_and_therapist_speech_therapist_block, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsAndTherapistSpeechTherapistBlockBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // Order of checks is the error text, then the negative button, then the positive button, and
      // it decides which id the exception reports.
      id = R.id.therapist_error;
      TextView therapistError = ViewBindings.findChildViewById(rootView, id);
      if (therapistError == null) {
        break missingId;
      }

      id = R.id.therapist_negative_button;
      Button therapistNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (therapistNegativeButton == null) {
        break missingId;
      }

      id = R.id.therapist_positive_button;
      Button therapistPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (therapistPositiveButton == null) {
        break missingId;
      }

      // All three lookups succeeded to get here. The root is cast last, so a non-LinearLayout root
      // throws ClassCastException instead of the missing-view error.
      return new ContactsAndTherapistSpeechTherapistBlockBinding((LinearLayout) rootView,
          therapistError, therapistNegativeButton, therapistPositiveButton);
    }
    // For example, with the error text and negative button present but no positive button, id
    // holds R.id.therapist_positive_button and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
