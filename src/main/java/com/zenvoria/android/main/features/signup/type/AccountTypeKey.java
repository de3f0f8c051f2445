/*
 * Navigation key for the screen where the user picks a patient or clinician account, placed in the
 * Flow tree under a SignupKey parent. Annotations pick its layout, phone-portrait and
 * tablet-landscape orientations, and the transitions used when arriving from the listed keys. As
 * the first wizard page it has no previous page, and next() branches on whether the parent signup
 * is a clinician one. Parceling stores only the parent field.
 */
package com.zenvoria.android.main.features.signup.type;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.signup.SignupKey;
import com.zenvoria.android.main.features.signup.SignupWizardPage;
import com.zenvoria.android.main.features.signup.account.AccountKey;
import com.zenvoria.android.main.features.signup.clinician.ClinicianAccountKey;
import com.zenvoria.android.main.features.signup.clinician.ClinicianInfoKey;
import com.zenvoria.android.main.features.welcome.WelcomeKey;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.main.flow.orientation.DeviceTarget;
import com.zenvoria.android.main.flow.orientation.Orientation;
import com.zenvoria.android.main.flow.orientation.OrientationType;
import com.zenvoria.android.main.flow.orientation.WithOrientations;
import com.zenvoria.android.main.flow.segue.HorizontalTranslation;
import com.zenvoria.android.main.flow.segue.SignupHorizontalTranslation;
import com.zenvoria.android.main.flow.segue.WithSegue;
import com.zenvoria.android.main.flow.segue.WithSegues;
import com.zenvoria.android.signup.v3.api.Account;

import flow.ClassKey;
import flow.TreeKey;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

/**
 * Screen indicating if clinician or patient.
 */
@WithLayout(R.layout.screen_signup_account_type)
@WithOrientations(orientations = {
    @Orientation(target = DeviceTarget.PHONE, type = OrientationType.PORTRAIT),
    @Orientation(target = DeviceTarget.TABLET, type = OrientationType.LANDSCAPE)
})
@WithSegues(segues = {
    @WithSegue(from=AccountKey.class,
        value=SignupHorizontalTranslation.class),
    @WithSegue(from=ClinicianAccountKey.class,
        value=SignupHorizontalTranslation.class),
    @WithSegue(from=WelcomeKey.class,
        value=HorizontalTranslation.class),
    @WithSegue(from=ClinicianInfoKey.class,
        value=SignupHorizontalTranslation.class),
})
@Parcel(Parcel.Serialization.FIELD)
public class AccountTypeKey extends ClassKey implements TreeKey, SignupWizardPage {
  
  // May be null; getParentKey then substitutes a patient SignupKey built by SignupKey.create on
  // each call.
  @ParcelProperty("parent")
  SignupKey parent;

  // Package-private so instances come from create, which also serves as the parcel factory.
  AccountTypeKey() {
    // no-op
  }

  @ParcelFactory
  public static AccountTypeKey create(SignupKey parent) {
    AccountTypeKey key = new AccountTypeKey();
    key.parent = parent;
    return key;
  }
  
  public Object getParentKey() {
    return parent != null ? parent : SignupKey.create(null, Account.Type.patient, null);
  }

  // page, setPage and hasPage always throw UnsupportedOperationException, so callers must not use
  // the page accessors on this key.
  @Override public Account page() {
    throw new UnsupportedOperationException("first page");
  }

  @Override public void setPage(Object page) {
    throw new UnsupportedOperationException("Wizard must be started by SignupController");
  }

  @Override public boolean hasPage() {
    throw new UnsupportedOperationException("Account page always present");
  }

  @Override public SignupWizardPage previous() {
    // Nothing prior to first page.
    return null;
  }

  // A clinician signup continues to ClinicianInfoKey; any other goes to AccountKey with no page,
  // both sharing this parent.
  @Override public SignupWizardPage next() {
    if(parent.isClinicianSignup()) {
      return ClinicianInfoKey.create(parent);
    } else {
      return AccountKey.create(parent, null);
    }
  }

  @Override public SignupKey getSignup() {
    // Returns the same object as getParentKey, including the patient fallback when parent is null.
    return (SignupKey) getParentKey();
  }

  // Replacing the parent changes where next() leads and what gets parceled.
  @Override public void setSignup(SignupKey signup) {
    this.parent = signup;
  }
}
