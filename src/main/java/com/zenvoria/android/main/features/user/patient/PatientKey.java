package com.zenvoria.android.main.features.user.patient;

import com.zenvoria.android.main.features.user.loggedin.LoggedInKey;

import flow.ClassKey;
import flow.TreeKey;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

@Parcel
public abstract class PatientKey extends ClassKey implements TreeKey {

  @ParcelProperty("parent")
  LoggedInKey parent;

  @ParcelFactory
  public static PatientKey create(LoggedInKey parent) {
    PatientKey key = new AutoValue_PatientKey();
    key.parent = parent;
    return key;
  }

  /**
   * Returns the LoggedInKey passed to create.
   */
  @Override
  public Object getParentKey() {
    return parent;
  }

}
