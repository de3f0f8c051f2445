/*
 * Holds typed references to the views of the add-therapist dialog layout so callers can reach them
 * without repeated id lookups. The static inflate methods build the layout from its resource and
 * hand the root to bind. bind looks up each required id in a fixed order. It either returns a
 * fully populated instance or throws, naming the first id it could not find. Instances come only
 * from bind, so every public view field is set once and is non-null. getRoot returns the layout
 * root that callers place on screen or in a dialog.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddTherapistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and filled by the private constructor with a view
   * that bind has already found. Callers may use these fields without null checks for the life of
   * this instance.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subSubtitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText therapistClientName;

  @NonNull
  public final TextView therapistClientNameCaption;

  @NonNull
  public final TextInputLayout therapistClientNameTextInputLayout;

  @NonNull
  public final EditText therapistPassword;

  @NonNull
  public final TextView therapistPasswordCaption;

  @NonNull
  public final TextInputLayout therapistPasswordTextInputLayout;

  @NonNull
  public final EditText therapistUserId;

  @NonNull
  public final TextView therapistUserIdCaption;

  @NonNull
  public final TextInputLayout therapistUserIdTextInputLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in; it stores the arguments as given and checks nothing
   * itself, relying on bind to have rejected missing views.
   */
  private DialogAddTherapistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bottomBackground,
      @NonNull Button cancelButton, @NonNull Button closeButton, @NonNull Button doneButton,
      @NonNull Guideline guidelineCenter, @NonNull ProgressBar progressBar,
      @NonNull TextView subSubtitle, @NonNull TextView subtitle,
      @NonNull EditText therapistClientName, @NonNull TextView therapistClientNameCaption,
      @NonNull TextInputLayout therapistClientNameTextInputLayout,
      @NonNull EditText therapistPassword, @NonNull TextView therapistPasswordCaption,
      @NonNull TextInputLayout therapistPasswordTextInputLayout,
      @NonNull EditText therapistUserId, @NonNull TextView therapistUserIdCaption,
      @NonNull TextInputLayout therapistUserIdTextInputLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBackground = bottomBackground;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.guidelineCenter = guidelineCenter;
    this.progressBar = progressBar;
    this.subSubtitle = subSubtitle;
    this.subtitle = subtitle;
    this.therapistClientName = therapistClientName;
    this.therapistClientNameCaption = therapistClientNameCaption;
    this.therapistClientNameTextInputLayout = therapistClientNameTextInputLayout;
    this.therapistPassword = therapistPassword;
    this.therapistPasswordCaption = therapistPasswordCaption;
    this.therapistPasswordTextInputLayout = therapistPasswordTextInputLayout;
    this.therapistUserId = therapistUserId;
    this.therapistUserIdCaption = therapistUserIdCaption;
    this.therapistUserIdTextInputLayout = therapistUserIdTextInputLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static DialogAddTherapistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since it is dereferenced to add the
   * root; with attachToParent false the parent may be null.
   */
  @NonNull
  public static DialogAddTherapistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root layout parameters that suit it. Attachment is
    // always false here, so the call returns the layout root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.dialog_add_therapist, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation still honours the caller's request while root keeps
      // pointing at the dialog layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id whose view is absent ends the walk, so only that one is reported even if several
   * are missing. A root that is not a ConstraintLayout fails at the cast below with a
   * ClassCastException.
   */
  @NonNull
  public static DialogAddTherapistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup, and control falls to
    // the error code after it; only a full pass reaches the return inside.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // A Guideline is a positioning helper, but it is still a view with an id, so it is found and
      // required like the rest.
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subSubtitle;
      TextView subSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subSubtitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.therapistClientName;
      EditText therapistClientName = ViewBindings.findChildViewById(rootView, id);
      if (therapistClientName == null) {
        break missingId;
      }

      id = R.id.therapistClientNameCaption;
      TextView therapistClientNameCaption = ViewBindings.findChildViewById(rootView, id);
      if (therapistClientNameCaption == null) {
        break missingId;
      }

      id = R.id.therapistClientNameTextInputLayout;
      TextInputLayout therapistClientNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (therapistClientNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.therapistPassword;
      EditText therapistPassword = ViewBindings.findChildViewById(rootView, id);
      if (therapistPassword == null) {
        break missingId;
      }

      id = R.id.therapistPasswordCaption;
      TextView therapistPasswordCaption = ViewBindings.findChildViewById(rootView, id);
      if (therapistPasswordCaption == null) {
        break missingId;
      }

      id = R.id.therapistPasswordTextInputLayout;
      TextInputLayout therapistPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (therapistPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.therapistUserId;
      EditText therapistUserId = ViewBindings.findChildViewById(rootView, id);
      if (therapistUserId == null) {
        break missingId;
      }

      id = R.id.therapistUserIdCaption;
      TextView therapistUserIdCaption = ViewBindings.findChildViewById(rootView, id);
      if (therapistUserIdCaption == null) {
        break missingId;
      }

      id = R.id.therapistUserIdTextInputLayout;
      TextInputLayout therapistUserIdTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (therapistUserIdTextInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups found their view, so every argument passed here is
      // non-null.
      return new DialogAddTherapistBinding((ConstraintLayout) rootView, appBarLayout,
          bottomBackground, cancelButton, closeButton, doneButton, guidelineCenter, progressBar,
          subSubtitle, subtitle, therapistClientName, therapistClientNameCaption,
          therapistClientNameTextInputLayout, therapistPassword, therapistPasswordCaption,
          therapistPasswordTextInputLayout, therapistUserId, therapistUserIdCaption,
          therapistUserIdTextInputLayout, title);
    }
    // getResourceName turns the failing numeric id into its full resource name in
    // package:type/entry form, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
