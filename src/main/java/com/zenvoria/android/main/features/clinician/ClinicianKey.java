/*
 * Flow key for the clinician area, a child of a LoggedInKey. Parceler saves it through its parent
 * property and rebuilds it with create, which sets the parent after the no-argument constructor.
 */
package com.zenvoria.android.main.features.clinician;

import com.zenvoria.android.main.features.user.loggedin.LoggedInKey;

import flow.ClassKey;
import flow.TreeKey;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

/** The clinician under a LoggedInKey, as PatientKey is the patient. */
@Parcel
public class ClinicianKey extends ClassKey implements TreeKey {

  @ParcelProperty("parent")
  LoggedInKey parent;

  @ParcelFactory
  public static ClinicianKey create(LoggedInKey parent) {
    ClinicianKey key = new ClinicianKey();
    key.parent = parent;
    return key;
  }

  @Override
  public Object getParentKey() {
    return parent;
  }
}
