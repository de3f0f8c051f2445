/*
 * Keeps typed references to the views of the login_patient_screen_content layout, which has a
 * ConstraintLayout root. Both inflate methods end in bind, which searches for each required child
 * by ID in a fixed order and throws a NullPointerException naming the first one not found. The
 * vertical divider guideline is looked up with no check and may be null, and it is the only field
 * callers must test before use. Every other field is non-null once a binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginPatientScreenContentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; it comes from the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView emailUserText;

  @NonNull
  public final TextView inputBlockLabel;

  @NonNull
  public final TextView landingSignup;

  @NonNull
  public final TextView loginForgot;

  @NonNull
  public final TextView loginForgotText;

  @NonNull
  public final TextInputLayout loginInputEdit;

  @NonNull
  public final TextInputEditText loginPasswordEdit;

  @NonNull
  public final TextInputLayout loginPasswordInputLayout;

  @NonNull
  public final TextView loginScreenErrorLabel;

  @NonNull
  public final LinearLayout loginScreenSignUpBlock;

  @NonNull
  public final TextInputEditText loginUserEdit;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView notHaveAnAccount;

  /**
   * Null when the inflated layout has no child with this ID; bind passes the lookup result through
   * unchanged, so any code touching this field must check for null first.
   */
  @Nullable
  public final Guideline verticalDividerGuideline;

  @NonNull
  public final TextView welcome;

  /**
   * Private, so instances only come from bind; it accepts a null guideline to match the nullable
   * field and stores each reference as given.
   */
  private LoginPatientScreenContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull TextView emailUserText,
      @NonNull TextView inputBlockLabel, @NonNull TextView landingSignup,
      @NonNull TextView loginForgot, @NonNull TextView loginForgotText,
      @NonNull TextInputLayout loginInputEdit, @NonNull TextInputEditText loginPasswordEdit,
      @NonNull TextInputLayout loginPasswordInputLayout, @NonNull TextView loginScreenErrorLabel,
      @NonNull LinearLayout loginScreenSignUpBlock, @NonNull TextInputEditText loginUserEdit,
      @NonNull Button nextButton, @NonNull TextView notHaveAnAccount,
      @Nullable Guideline verticalDividerGuideline, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailUserText = emailUserText;
    this.inputBlockLabel = inputBlockLabel;
    this.landingSignup = landingSignup;
    this.loginForgot = loginForgot;
    this.loginForgotText = loginForgotText;
    this.loginInputEdit = loginInputEdit;
    this.loginPasswordEdit = loginPasswordEdit;
    this.loginPasswordInputLayout = loginPasswordInputLayout;
    this.loginScreenErrorLabel = loginScreenErrorLabel;
    this.loginScreenSignUpBlock = loginScreenSignUpBlock;
    this.loginUserEdit = loginUserEdit;
    this.nextButton = nextButton;
    this.notHaveAnAccount = notHaveAnAccount;
    this.verticalDividerGuideline = verticalDividerGuideline;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters from the layout file are not applied, and the
   * caller has to attach getRoot() itself.
   */
  @NonNull
  public static LoginPatientScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPatientScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root for bind; if attachToParent
    // is true with a null parent, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.login_patient_screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPatientScreenContentBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup that failed when the block is left; the guideline lookup
    // passes its ID directly and never assigns id, so it can never be the name in the error
    // message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if several views are
      // missing only the earliest one is reported.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_user_text;
      TextView emailUserText = ViewBindings.findChildViewById(rootView, id);
      if (emailUserText == null) {
        break missingId;
      }

      id = R.id.input_block_label;
      TextView inputBlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputBlockLabel == null) {
        break missingId;
      }

      id = R.id.landing_signup;
      TextView landingSignup = ViewBindings.findChildViewById(rootView, id);
      if (landingSignup == null) {
        break missingId;
      }

      id = R.id.login_forgot;
      TextView loginForgot = ViewBindings.findChildViewById(rootView, id);
      if (loginForgot == null) {
        break missingId;
      }

      id = R.id.login_forgot_text;
      TextView loginForgotText = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotText == null) {
        break missingId;
      }

      id = R.id.login_input_edit;
      // The declared type decides the cast, so whatever view carries this ID must be a
      // TextInputLayout or this line throws ClassCastException.
      TextInputLayout loginInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginInputEdit == null) {
        break missingId;
      }

      id = R.id.login_password_edit;
      TextInputEditText loginPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEdit == null) {
        break missingId;
      }

      id = R.id.login_password_input_layout;
      TextInputLayout loginPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.login_screen_error_label;
      TextView loginScreenErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenErrorLabel == null) {
        break missingId;
      }

      id = R.id.login_screen_sign_up_block;
      LinearLayout loginScreenSignUpBlock = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenSignUpBlock == null) {
        break missingId;
      }

      id = R.id.login_user_edit;
      TextInputEditText loginUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginUserEdit == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.not_have_an_account;
      TextView notHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (notHaveAnAccount == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      Guideline verticalDividerGuideline = ViewBindings.findChildViewById(rootView,
          R.id.vertical_divider_guideline);

      // welcome is still required; after the unchecked guideline the checked pattern resumes, with
      // id set again before the search.
      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type;
      // the possibly null guideline goes in its slot between notHaveAnAccount and welcome.
      return new LoginPatientScreenContentBinding((ConstraintLayout) rootView, backButton,
          emailUserText, inputBlockLabel, landingSignup, loginForgot, loginForgotText,
          loginInputEdit, loginPasswordEdit, loginPasswordInputLayout, loginScreenErrorLabel,
          loginScreenSignUpBlock, loginUserEdit, nextButton, notHaveAnAccount,
          verticalDividerGuideline, welcome);
    }
    // Converts the numeric ID into its resource name so the message names the missing view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
