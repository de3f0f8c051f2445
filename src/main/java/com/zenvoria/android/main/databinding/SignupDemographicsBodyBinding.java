/*
 * Gives typed access to the views of the signup_demographics_body layout. inflate builds the view
 * tree from that layout, optionally adds it to a parent, then passes the root to bind. bind looks
 * up each child by ID, wraps the three included blocks in their own bindings, and stores
 * everything in final fields. Every field except the title is nullable, so callers must null-check
 * them before use, while bind throws only when the title cannot be found.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtTextInputLayout;
import com.zenvoria.android.main.ui.CtTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class SignupDemographicsBodyBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as a plain View because bind applies no narrower cast to the root
   * here.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final DemographicsFirstNameInputBlockBinding demographicsFirstNameInputBlock;

  @Nullable
  public final DemographicsLastNameInputBlockBinding demographicsLastNameInputBlock;

  /**
   * Binding for the shared back and next button block; null when no child with the include ID
   * exists.
   */
  @Nullable
  public final CommonBackAndNextButtonsBinding include;

  @Nullable
  public final Guideline signupAccountVerticalGuideline;

  @Nullable
  public final TextView signupDemographicsAgeLabel;

  @Nullable
  public final CtTextInputLayout signupDemographicsAgeLayout;

  @Nullable
  public final TextInputEditText signupDemographicsBirthYearEdit;

  @Nullable
  public final TextInputEditText signupDemographicsFirstNameEdit;

  @Nullable
  public final CtTextInputLayout signupDemographicsFirstNameLayout;

  @Nullable
  public final TextInputEditText signupDemographicsLastNameEdit;

  @Nullable
  public final CtTextInputLayout signupDemographicsLastNameLayout;

  /**
   * The only non-null field, matching the one lookup that bind treats as required.
   */
  @NonNull
  public final CtTextView signupDemographicsTitle;

  /**
   * Private, so instances come only from bind, and each field's nullability reflects bind's
   * checks.
   */
  private SignupDemographicsBodyBinding(@NonNull View rootView,
      @Nullable DemographicsFirstNameInputBlockBinding demographicsFirstNameInputBlock,
      @Nullable DemographicsLastNameInputBlockBinding demographicsLastNameInputBlock,
      @Nullable CommonBackAndNextButtonsBinding include,
      @Nullable Guideline signupAccountVerticalGuideline, @Nullable TextView signupDemographicsAgeLabel,
      @Nullable CtTextInputLayout signupDemographicsAgeLayout,
      @Nullable TextInputEditText signupDemographicsBirthYearEdit,
      @Nullable TextInputEditText signupDemographicsFirstNameEdit,
      @Nullable CtTextInputLayout signupDemographicsFirstNameLayout,
      @Nullable TextInputEditText signupDemographicsLastNameEdit,
      @Nullable CtTextInputLayout signupDemographicsLastNameLayout,
      @NonNull CtTextView signupDemographicsTitle) {
    this.rootView = rootView;
    this.demographicsFirstNameInputBlock = demographicsFirstNameInputBlock;
    this.demographicsLastNameInputBlock = demographicsLastNameInputBlock;
    this.include = include;
    this.signupAccountVerticalGuideline = signupAccountVerticalGuideline;
    this.signupDemographicsAgeLabel = signupDemographicsAgeLabel;
    this.signupDemographicsAgeLayout = signupDemographicsAgeLayout;
    this.signupDemographicsBirthYearEdit = signupDemographicsBirthYearEdit;
    this.signupDemographicsFirstNameEdit = signupDemographicsFirstNameEdit;
    this.signupDemographicsFirstNameLayout = signupDemographicsFirstNameLayout;
    this.signupDemographicsLastNameEdit = signupDemographicsLastNameEdit;
    this.signupDemographicsLastNameLayout = signupDemographicsLastNameLayout;
    this.signupDemographicsTitle = signupDemographicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupDemographicsBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout parameters for the root from a
    // parent, so a caller adding the root elsewhere must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupDemographicsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attachment is
    // always false so that the inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.signup_demographics_body, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; passing true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root whose descendants carry the layout's IDs; returns a binding whose optional fields
   * are null for any child not found.
   */
  @NonNull
  public static SignupDemographicsBodyBinding bind(@NonNull View rootView) {
    // Only the title is required; a missing one breaks out with its ID in id.
    int id;
    missingId: {
      @Nullable
      View demographicsFirstNameInputBlock;
      // findChildViewById searches the root's descendants for the ID and yields null on a miss,
      // which is allowed for this block.
      demographicsFirstNameInputBlock = ViewBindings.findChildViewById(rootView, R.id.demographics_first_name_input_block);
      DemographicsFirstNameInputBlockBinding demographicsFirstNameInputBlockBinding = null;
      // The nested binding is built only when its block exists, so an absent block leaves the
      // field null instead of throwing.
      if (demographicsFirstNameInputBlock != null) {
        demographicsFirstNameInputBlockBinding = DemographicsFirstNameInputBlockBinding.bind(demographicsFirstNameInputBlock);
      }
      @Nullable
      View demographicsLastNameInputBlock;
      demographicsLastNameInputBlock = ViewBindings.findChildViewById(rootView, R.id.demographics_last_name_input_block);
      DemographicsLastNameInputBlockBinding demographicsLastNameInputBlockBinding = null;
      if (demographicsLastNameInputBlock != null) {
        demographicsLastNameInputBlockBinding = DemographicsLastNameInputBlockBinding.bind(demographicsLastNameInputBlock);
      }
      @Nullable
      View include;
      include = ViewBindings.findChildViewById(rootView, R.id.include);
      CommonBackAndNextButtonsBinding includeBinding = null;
      if (include != null) {
        includeBinding = CommonBackAndNextButtonsBinding.bind(include);
      }
      @Nullable
      Guideline signupAccountVerticalGuideline;
      // The optional lookups do not assign id, so a miss among them leaves nothing for the error
      // path to report.
      signupAccountVerticalGuideline = ViewBindings.findChildViewById(rootView, R.id.signup_account_vertical_guideline);

      @Nullable
      TextView signupDemographicsAgeLabel;
      signupDemographicsAgeLabel = ViewBindings.findChildViewById(rootView, R.id.signup_demographics_age_label);

      @Nullable
      CtTextInputLayout signupDemographicsAgeLayout;
      signupDemographicsAgeLayout = ViewBindings.findChildViewById(rootView, R.id.signup_demographics_age_layout);

      @Nullable
      TextInputEditText signupDemographicsBirthYearEdit;
      signupDemographicsBirthYearEdit = ViewBindings.findChildViewById(rootView, R.id.signup_demographics_birth_year_edit);

      @Nullable
      TextInputEditText signupDemographicsFirstNameEdit;
      signupDemographicsFirstNameEdit = ViewBindings.findChildViewById(rootView, R.id.signup_demographics_first_name_edit);

      @Nullable
      CtTextInputLayout signupDemographicsFirstNameLayout;
      signupDemographicsFirstNameLayout = ViewBindings.findChildViewById(rootView, R.id.signup_demographics_first_name_layout);

      @Nullable
      TextInputEditText signupDemographicsLastNameEdit;
      signupDemographicsLastNameEdit = ViewBindings.findChildViewById(rootView, R.id.signup_demographics_last_name_edit);

      @Nullable
      CtTextInputLayout signupDemographicsLastNameLayout;
      signupDemographicsLastNameLayout = ViewBindings.findChildViewById(rootView, R.id.signup_demographics_last_name_layout);

      @Nullable
      CtTextView signupDemographicsTitle;
      // id is assigned inside the call so that a break reports this view; for example, a layout
      // without the title ends with the message "Missing required view with ID: " followed by the
      // package, ":id/" and signup_demographics_title.
      signupDemographicsTitle = ViewBindings.findChildViewById(rootView, id = R.id.signup_demographics_title);
      if (signupDemographicsTitle == null) {
        break missingId;
      }

      // The cast is to View, which the parameter already is, so it never fails.
      return new SignupDemographicsBodyBinding((View) rootView, demographicsFirstNameInputBlockBinding, demographicsLastNameInputBlockBinding, includeBinding, signupAccountVerticalGuideline,
          signupDemographicsAgeLabel, signupDemographicsAgeLayout, signupDemographicsBirthYearEdit,
          signupDemographicsFirstNameEdit, signupDemographicsFirstNameLayout,
          signupDemographicsLastNameEdit, signupDemographicsLastNameLayout,
          signupDemographicsTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
