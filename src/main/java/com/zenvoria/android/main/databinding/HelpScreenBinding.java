/*
 * Keeps typed references to the views of the help_screen layout so callers reach them without
 * doing their own lookups. A caller either inflates the layout with one of the two inflate methods
 * or passes an already-inflated root to bind. Both routes end in bind, which searches for each of
 * nineteen child views by ID and builds the binding through the private constructor. If any child
 * is not found, bind throws an exception that names it. The root must itself be a HelpScreen,
 * because bind casts it to that type. Every field is final, so a binding keeps the views found at
 * bind time.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.help.HelpScreen;
import com.google.android.material.appbar.AppBarLayout;

public final class HelpScreenBinding implements ViewBinding {
  /**
   * Typed as HelpScreen rather than View, so getRoot can hand back the custom root with no cast at
   * call sites; it comes from the cast in bind.
   */
  @NonNull
  private final HelpScreen rootView;

  /**
   * Each public field below is non-null once a binding exists, because bind refuses to build one
   * when any of these views is absent.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonClearCache;

  @NonNull
  public final TextView callUsText;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final Guideline emailGuide;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextView emailUsText;

  @NonNull
  public final Button helpCloseButton;

  @NonNull
  public final TextView helpInstructions;

  @NonNull
  public final View internetDivider;

  @NonNull
  public final Guideline internetGuide;

  @NonNull
  public final ConstraintLayout internetLayout;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final Guideline phoneGuide;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDontTry;

  @NonNull
  public final View titleDivider;

  /**
   * Private, so every instance comes from bind, which has already checked each argument; the
   * constructor only stores references and does no lookups of its own.
   */
  private HelpScreenBinding(@NonNull HelpScreen rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button buttonClearCache, @NonNull TextView callUsText,
      @NonNull View emailDivider, @NonNull Guideline emailGuide,
      @NonNull ConstraintLayout emailLayout, @NonNull TextView emailUsText,
      @NonNull Button helpCloseButton, @NonNull TextView helpInstructions,
      @NonNull View internetDivider, @NonNull Guideline internetGuide,
      @NonNull ConstraintLayout internetLayout, @NonNull TextView internetText,
      @NonNull View phoneDivider, @NonNull Guideline phoneGuide,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView textDate,
      @NonNull TextView textDontTry, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonClearCache = buttonClearCache;
    this.callUsText = callUsText;
    this.emailDivider = emailDivider;
    this.emailGuide = emailGuide;
    this.emailLayout = emailLayout;
    this.emailUsText = emailUsText;
    this.helpCloseButton = helpCloseButton;
    this.helpInstructions = helpInstructions;
    this.internetDivider = internetDivider;
    this.internetGuide = internetGuide;
    this.internetLayout = internetLayout;
    this.internetText = internetText;
    this.phoneDivider = phoneDivider;
    this.phoneGuide = phoneGuide;
    this.phoneLayout = phoneLayout;
    this.textDate = textDate;
    this.textDontTry = textDontTry;
    this.titleDivider = titleDivider;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to HelpScreen, so callers get
   * HelpScreen members directly.
   */
  @Override
  @NonNull
  public HelpScreen getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters on the root element are not applied, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout parameters and the call returns the layout root rather than the parent; with
    // a null parent and attachToParent true, parent.addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.help_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing, this throws while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static HelpScreenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the labelled block is left with this
    // still set, so the message after it names exactly the view that was not found.
    int id;
    missingId: {
      // id is assigned before each search so it is correct at whichever break fires; swapping the
      // assignment and the search would report the previous view's ID instead.
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView but not rootView itself, and its
      // generic result is assigned to the declared type, so a view with this ID but of another
      // class fails with ClassCastException here rather than through the missing-ID path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_clear_cache;
      Button buttonClearCache = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearCache == null) {
        break missingId;
      }

      id = R.id.call_us_text;
      TextView callUsText = ViewBindings.findChildViewById(rootView, id);
      if (callUsText == null) {
        break missingId;
      }

      id = R.id.email_divider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.email_guide;
      Guideline emailGuide = ViewBindings.findChildViewById(rootView, id);
      if (emailGuide == null) {
        break missingId;
      }

      id = R.id.email_layout;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_us_text;
      TextView emailUsText = ViewBindings.findChildViewById(rootView, id);
      if (emailUsText == null) {
        break missingId;
      }

      id = R.id.helpCloseButton;
      Button helpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (helpCloseButton == null) {
        break missingId;
      }

      id = R.id.help_instructions;
      TextView helpInstructions = ViewBindings.findChildViewById(rootView, id);
      if (helpInstructions == null) {
        break missingId;
      }

      id = R.id.internet_divider;
      View internetDivider = ViewBindings.findChildViewById(rootView, id);
      if (internetDivider == null) {
        break missingId;
      }

      id = R.id.internet_guide;
      Guideline internetGuide = ViewBindings.findChildViewById(rootView, id);
      if (internetGuide == null) {
        break missingId;
      }

      id = R.id.internet_layout;
      ConstraintLayout internetLayout = ViewBindings.findChildViewById(rootView, id);
      if (internetLayout == null) {
        break missingId;
      }

      id = R.id.internet_text;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.phone_divider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.phone_guide;
      Guideline phoneGuide = ViewBindings.findChildViewById(rootView, id);
      if (phoneGuide == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_dont_try;
      TextView textDontTry = ViewBindings.findChildViewById(rootView, id);
      if (textDontTry == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a HelpScreen.
      return new HelpScreenBinding((HelpScreen) rootView, appBarLayout, buttonClearCache,
          callUsText, emailDivider, emailGuide, emailLayout, emailUsText, helpCloseButton,
          helpInstructions, internetDivider, internetGuide, internetLayout, internetText,
          phoneDivider, phoneGuide, phoneLayout, textDate, textDontTry, titleDivider);
    }
    // Turns the numeric ID into its full package:type/entry resource name so the message is
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers that want to handle a
    // failed bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
