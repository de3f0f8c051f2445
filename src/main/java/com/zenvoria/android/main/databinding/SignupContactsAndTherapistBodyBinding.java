/*
 * Binds the contacts and therapist body layout. Its LinearLayout root holds back/next buttons, a
 * therapist text block, a phone input block, a speech therapist block, clinician email and
 * location input blocks, a container LinearLayout and a NestedScrollView. bind resolves these
 * eight children in a fixed order, wraps the six included blocks in their own binding classes, and
 * keeps the last two as plain views. The object is constructed only when every child is found. The
 * first missing child ends the search and becomes a NullPointerException naming its id, and both
 * inflate overloads route through bind.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;

/**
 * All fields are final and set once in the private constructor, so each inflated hierarchy needs
 * its own instance.
 */
public final class SignupContactsAndTherapistBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBackAndNextButtonsBinding contactsAndTherapistBackAndNextButtons;

  @NonNull
  public final ContactsAndTherapistEnabledTherapistTextBlockBinding contactsAndTherapistEnabledTherapistTextBlock;

  @NonNull
  public final ContactsAndTherapistPhoneInputBlockBinding contactsAndTherapistPhoneInputBlock;

  @NonNull
  public final ContactsAndTherapistSpeechTherapistBlockBinding contactsAndTherapistSpeechTherapistBlock;

  /**
   * This field's type is the clinician email input block binding. It refers to the view with id
   * contacts_and_therapist_speech_therapist_clinician_email_block.
   */
  @NonNull
  public final ContactsAndTherapistClinicianEmailInputBlockBinding contactsAndTherapistSpeechTherapistClinicianEmailBlock;

  @NonNull
  public final ContactsAndTherapistClinicianLocationInputBlockBinding contactsAndTherapistSpeechTherapistClinicianLocationBlock;

  /**
   * containerLayout and nestedScroll are kept as raw views, not bindings, because their lookups
   * below return the views typed directly.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Only bind calls this, after every child has been found, so no field is null in a constructed
   * instance.
   */
  private SignupContactsAndTherapistBodyBinding(@NonNull LinearLayout rootView, @NonNull CommonBackAndNextButtonsBinding contactsAndTherapistBackAndNextButtons, @NonNull ContactsAndTherapistEnabledTherapistTextBlockBinding contactsAndTherapistEnabledTherapistTextBlock, @NonNull ContactsAndTherapistPhoneInputBlockBinding contactsAndTherapistPhoneInputBlock, @NonNull ContactsAndTherapistSpeechTherapistBlockBinding contactsAndTherapistSpeechTherapistBlock, @NonNull ContactsAndTherapistClinicianEmailInputBlockBinding contactsAndTherapistSpeechTherapistClinicianEmailBlock, @NonNull ContactsAndTherapistClinicianLocationInputBlockBinding contactsAndTherapistSpeechTherapistClinicianLocationBlock, @NonNull LinearLayout containerLayout, @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.contactsAndTherapistBackAndNextButtons = contactsAndTherapistBackAndNextButtons;
    this.contactsAndTherapistEnabledTherapistTextBlock = contactsAndTherapistEnabledTherapistTextBlock;
    this.contactsAndTherapistPhoneInputBlock = contactsAndTherapistPhoneInputBlock;
    this.contactsAndTherapistSpeechTherapistBlock = contactsAndTherapistSpeechTherapistBlock;
    this.contactsAndTherapistSpeechTherapistClinicianEmailBlock = contactsAndTherapistSpeechTherapistClinicianEmailBlock;
    this.contactsAndTherapistSpeechTherapistClinicianLocationBlock = contactsAndTherapistSpeechTherapistClinicianLocationBlock;
    this.containerLayout = containerLayout;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupContactsAndTherapistBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupContactsAndTherapistBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent only supplying layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.signup_contacts_and_therapist_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupContactsAndTherapistBodyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every missing child: each failed lookup breaks out
    // with id still holding the id just tried. Lookups run in field order, so when two children
    // are missing only the earlier one in this sequence is reported.
    missingId: {
      id = R.id.contacts_and_therapist_back_and_next_buttons;
      // findChildViewById searches below rootView and returns null when no view with this id is
      // present.
      View contactsAndTherapistBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (contactsAndTherapistBackAndNextButtons == null) {
        break missingId;
      }
      // Each nested bind can throw its own missing-view exception, which then names an id inside
      // the included block rather than one of these eight.
      CommonBackAndNextButtonsBinding binding_contactsAndTherapistBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(contactsAndTherapistBackAndNextButtons);

      id = R.id.contacts_and_therapist_enabled_therapist_text_block;
      View contactsAndTherapistEnabledTherapistTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactsAndTherapistEnabledTherapistTextBlock == null) {
        break missingId;
      }
      ContactsAndTherapistEnabledTherapistTextBlockBinding binding_contactsAndTherapistEnabledTherapistTextBlock = ContactsAndTherapistEnabledTherapistTextBlockBinding.bind(contactsAndTherapistEnabledTherapistTextBlock);

      id = R.id.contacts_and_therapist_phone_input_block;
      View contactsAndTherapistPhoneInputBlock = ViewBindings.findChildViewById(rootView, id);
      // Suppose the phone block is absent. The back/next and therapist text lookups have already
      // succeeded and bound their blocks, id now holds contacts_and_therapist_phone_input_block,
      // and that name is what the exception reports.
      if (contactsAndTherapistPhoneInputBlock == null) {
        break missingId;
      }
      ContactsAndTherapistPhoneInputBlockBinding binding_contactsAndTherapistPhoneInputBlock = ContactsAndTherapistPhoneInputBlockBinding.bind(contactsAndTherapistPhoneInputBlock);

      id = R.id.contacts_and_therapist_speech_therapist_block;
      View contactsAndTherapistSpeechTherapistBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactsAndTherapistSpeechTherapistBlock == null) {
        break missingId;
      }
      ContactsAndTherapistSpeechTherapistBlockBinding binding_contactsAndTherapistSpeechTherapistBlock = ContactsAndTherapistSpeechTherapistBlockBinding.bind(contactsAndTherapistSpeechTherapistBlock);

      id = R.id.contacts_and_therapist_speech_therapist_clinician_email_block;
      View contactsAndTherapistSpeechTherapistClinicianEmailBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactsAndTherapistSpeechTherapistClinicianEmailBlock == null) {
        break missingId;
      }
      ContactsAndTherapistClinicianEmailInputBlockBinding binding_contactsAndTherapistSpeechTherapistClinicianEmailBlock = ContactsAndTherapistClinicianEmailInputBlockBinding.bind(contactsAndTherapistSpeechTherapistClinicianEmailBlock);

      id = R.id.contacts_and_therapist_speech_therapist_clinician_location_block;
      View contactsAndTherapistSpeechTherapistClinicianLocationBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactsAndTherapistSpeechTherapistClinicianLocationBlock == null) {
        break missingId;
      }
      ContactsAndTherapistClinicianLocationInputBlockBinding binding_contactsAndTherapistSpeechTherapistClinicianLocationBlock = ContactsAndTherapistClinicianLocationInputBlockBinding.bind(contactsAndTherapistSpeechTherapistClinicianLocationBlock);

      id = R.id.container_layout;
      // The result is typed by the assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      // The same typed lookup applies here: the view with this id must be a NestedScrollView.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a LinearLayout.
      return new SignupContactsAndTherapistBodyBinding((LinearLayout) rootView, binding_contactsAndTherapistBackAndNextButtons, binding_contactsAndTherapistEnabledTherapistTextBlock, binding_contactsAndTherapistPhoneInputBlock, binding_contactsAndTherapistSpeechTherapistBlock, binding_contactsAndTherapistSpeechTherapistClinicianEmailBlock, binding_contactsAndTherapistSpeechTherapistClinicianLocationBlock, containerLayout, nestedScroll);
    }
    // This is reached only via break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
