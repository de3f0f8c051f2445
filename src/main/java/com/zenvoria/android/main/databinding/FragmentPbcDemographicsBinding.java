/*
 * Exposes the fragment_pbc_demographics layout as an age text field and two spinners, for
 * education and gender, under a LinearLayout root. inflate creates the tree and calls bind on its
 * root. bind resolves the three views by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class FragmentPbcDemographicsBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot, as cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ageEdit;

  @NonNull
  public final Spinner educationSpinner;

  @NonNull
  public final Spinner genderSpinner;

  private FragmentPbcDemographicsBinding(@NonNull LinearLayout rootView, @NonNull EditText ageEdit, @NonNull Spinner educationSpinner, @NonNull Spinner genderSpinner) {
    this.rootView = rootView;
    this.ageEdit = ageEdit;
    this.educationSpinner = educationSpinner;
    this.genderSpinner = genderSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPbcDemographicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPbcDemographicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pbc_demographics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPbcDemographicsBinding bind(@NonNull View rootView) {
    int id;
    // Resource ids here are snake_case while fields are camelCase, so age_edit fills ageEdit.
    // Renaming an id in the layout needs the matching constant changed here too. If
    // education_spinner were missing, id would hold it on break and the message would name it.
    missingId: {
      id = R.id.age_edit;
      EditText ageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ageEdit == null) {
        break missingId;
      }

      id = R.id.education_spinner;
      Spinner educationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (educationSpinner == null) {
        break missingId;
      }

      id = R.id.gender_spinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      // All three views are non-null at this point; the root must be a LinearLayout for the cast
      // to succeed.
      return new FragmentPbcDemographicsBinding((LinearLayout) rootView, ageEdit, educationSpinner, genderSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
