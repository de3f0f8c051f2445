/*
 * Binds the language body layout: a LinearLayout root with a CardView wrapper, a RecyclerView list
 * and a CtTextView selector, all kept as direct view references. bind resolves them in that order
 * and builds the binding only when all three exist. Otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.CtTextView;

public final class SignupLanguageBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dropwdownLanguageWrapper;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final CtTextView languageSelector;

  private SignupLanguageBodyBinding(@NonNull LinearLayout rootView, @NonNull CardView dropwdownLanguageWrapper, @NonNull RecyclerView languageList, @NonNull CtTextView languageSelector) {
    this.rootView = rootView;
    this.dropwdownLanguageWrapper = dropwdownLanguageWrapper;
    this.languageList = languageList;
    this.languageSelector = languageSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupLanguageBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupLanguageBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.signup_language_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupLanguageBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropwdown_language_wrapper;
      // The lookup is typed by the assignment, so a view with this id of another class throws
      // ClassCastException rather than the missing-view exception.
      CardView dropwdownLanguageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dropwdownLanguageWrapper == null) {
        break missingId;
      }

      id = R.id.language_list;
      // If the wrapper was found but the list is missing, id now holds R.id.language_list and that
      // is the name reported.
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.language_selector;
      // The view with this id must be a CtTextView or a subclass for this assignment to succeed.
      CtTextView languageSelector = ViewBindings.findChildViewById(rootView, id);
      if (languageSelector == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast.
      return new SignupLanguageBodyBinding((LinearLayout) rootView, dropwdownLanguageWrapper, languageList, languageSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
