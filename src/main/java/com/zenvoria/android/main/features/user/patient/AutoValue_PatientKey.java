/*
 * Concrete PatientKey that PatientKey.create instantiates; its toString prints no field values.
 */
package com.zenvoria.android.main.features.user.patient;

final class AutoValue_PatientKey extends PatientKey {

  AutoValue_PatientKey() {
    super();
  }

  @Override
  public String toString() {
    return "PatientKey{"
         + "}";
  }
}
