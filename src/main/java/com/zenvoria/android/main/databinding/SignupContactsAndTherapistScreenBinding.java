/*
 * Binds the contacts and therapist screen, whose root must be a ContactsScreen, and exposes a
 * FrameLayout named signupBody plus the nested body binding. bind looks up the two children in
 * that order and constructs the binding only when both exist. A missing one raises a
 * NullPointerException naming its id.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.contacts.ContactsScreen;

public final class SignupContactsAndTherapistScreenBinding implements ViewBinding {
  @NonNull
  private final ContactsScreen rootView;

  @NonNull
  public final FrameLayout signupBody;

  @NonNull
  public final SignupContactsAndTherapistBodyBinding signupContactsAndTherapistBody;

  private SignupContactsAndTherapistScreenBinding(@NonNull ContactsScreen rootView, @NonNull FrameLayout signupBody, @NonNull SignupContactsAndTherapistBodyBinding signupContactsAndTherapistBody) {
    this.rootView = rootView;
    this.signupBody = signupBody;
    this.signupContactsAndTherapistBody = signupContactsAndTherapistBody;
  }

  @Override
  @NonNull
  public ContactsScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupContactsAndTherapistScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupContactsAndTherapistScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.screen_signup_contacts_and_therapist unattached. The parent only
    // contributes layout params unless attachToParent is true, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.screen_signup_contacts_and_therapist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupContactsAndTherapistScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signup_body;
      // The FrameLayout is checked first, so if both it and the body are missing the message names
      // signup_body.
      FrameLayout signupBody = ViewBindings.findChildViewById(rootView, id);
      if (signupBody == null) {
        break missingId;
      }

      id = R.id.signup_contacts_and_therapist_body;
      View signupContactsAndTherapistBody = ViewBindings.findChildViewById(rootView, id);
      if (signupContactsAndTherapistBody == null) {
        break missingId;
      }
      // Delegates to the body binding, which resolves its own eight children and may throw for any
      // of them before this screen binding exists.
      SignupContactsAndTherapistBodyBinding binding_signupContactsAndTherapistBody = SignupContactsAndTherapistBodyBinding.bind(signupContactsAndTherapistBody);

      // The cast fails with ClassCastException unless the inflated root is a ContactsScreen.
      return new SignupContactsAndTherapistScreenBinding((ContactsScreen) rootView, signupBody, binding_signupContactsAndTherapistBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
