/*
 * Holds the state shared by the whole sign-up wizard as a Flow tree key: the account type, the
 * list of form pages that every page key reads and edits, and the chosen disorders. All of these
 * are copied into parcels field by field; details is transient and is skipped.
 */
package com.zenvoria.android.main.features.signup;

import com.zenvoria.android.main.features.BaseKey;
import com.zenvoria.android.signup.v3.api.Account;
import com.zenvoria.android.signup.v3.api.Disorder;
import com.zenvoria.android.signup.v3.api.Page;

import flow.ClassKey;
import flow.TreeKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

/** The parent key of every wizard page: the account type and the pages of the form filled so far. */
@Parcel(Parcel.Serialization.FIELD)
public class SignupKey extends ClassKey implements TreeKey {
  Object parent;
  Account.Type type;
  List<Page> form;
  public List<String> disorders = new ArrayList<>();
  public transient Map<String, List<Disorder>> details = new LinkedHashMap<>();

  public static SignupKey create(Object parent, Account.Type type, List<Page> form) {
    SignupKey key = new SignupKey();
    key.parent = parent;
    key.type = type;
    // A null form becomes a new empty list, so page keys can add to it without checking for null.
    key.form = form != null ? form : new ArrayList<Page>();
    return key;
  }

  public List<Page> form() {
    return form;
  }

  public Account.Type type() {
    return type;
  }

  public boolean isClinicianSignup() {
    return type == Account.Type.clinician;
  }

  @Override public Object getParentKey() {
    // With no parent, BaseKey.create() is the root, which is what begin gets by passing null.
    return parent != null ? parent : BaseKey.create();
  }
}
