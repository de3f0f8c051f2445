/*
 * Binds a text block with a ConstraintLayout root and a single required text view. Both inflate
 * overloads inflate without attaching and hand the root to bind. bind finds the text view by id,
 * casts the root and throws with the resource name if the text view is absent.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class ContactsAndTherapistEnabledTherapistTextBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailConsequence;

  private ContactsAndTherapistEnabledTherapistTextBlockBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView emailConsequence) {
    this.rootView = rootView;
    this.emailConsequence = emailConsequence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsAndTherapistEnabledTherapistTextBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsAndTherapistEnabledTherapistTextBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the ConstraintLayout root as the returned view; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_and_therapist_enabled_therapist_text_block,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsAndTherapistEnabledTherapistTextBlockBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error below.
    int id;
    missingId: {
      // The only required child, so any failure reported by this binding names email_consequence.
      id = R.id.email_consequence;
      TextView emailConsequence = ViewBindings.findChildViewById(rootView, id);
      if (emailConsequence == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a wrong root type gives ClassCastException only once
      // the text view has been found.
      return new ContactsAndTherapistEnabledTherapistTextBlockBinding((ConstraintLayout) rootView,
          emailConsequence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
