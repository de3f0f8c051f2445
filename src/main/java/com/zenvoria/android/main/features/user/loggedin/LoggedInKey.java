/*
 * Navigation key for the logged-in state: a Flow tree node whose parent is the stored BaseKey. It
 * carries the user plus optional event collector, patient and clinician keys, and Parceler
 * restores these fields through the five-argument factory.
 */
package com.zenvoria.android.main.features.user.loggedin;

import com.zenvoria.android.main.features.BaseKey;
import com.zenvoria.android.main.features.clinician.ClinicianKey;
import com.zenvoria.android.main.features.response.strategies.EventCollector;
import com.zenvoria.android.main.features.user.User;
import com.zenvoria.android.main.features.user.patient.PatientKey;
import com.zenvoria.android.main.flow.service.WithDaggerService;
import com.zenvoria.android.main.flow.service.WithDaggerServices;

import flow.ClassKey;
import flow.TreeKey;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

@Parcel
@WithDaggerServices(services = {
    @WithDaggerService(LoggedInService.class)
})
public abstract class LoggedInKey extends ClassKey implements TreeKey {

  // Fields are package-private so the parcel writer in this package can read them directly.
  @ParcelProperty(value = "parent")
  BaseKey parent;

  @ParcelProperty(value = "user")
  User user;

  @ParcelProperty(value = "eventCollector")
  EventCollector eventCollector;

  @ParcelProperty(value = "patient")
  PatientKey patient;

  @ParcelProperty(value = "clinician")
  ClinicianKey clinician;

  // The parcel reader calls this with the fields in parameter order, so changing the signature
  // means changing that call.
  @ParcelFactory
  public static LoggedInKey create(BaseKey parent, User user, EventCollector eventCollector,
      PatientKey patient, ClinicianKey clinician) {
    LoggedInKey key = new AutoValue_LoggedInKey();
    key.parent = parent;
    key.user = user;
    key.eventCollector = eventCollector;
    key.patient = patient;
    key.clinician = clinician;
    return key;
  }

  // Leaves eventCollector, patient and clinician null.
  public static LoggedInKey create(BaseKey parent, User user) {
    LoggedInKey key = new AutoValue_LoggedInKey();
    key.parent = parent;
    key.user = user;
    return key;
  }

  // Returns whatever parent was passed to create, which may be null.
  @Override
  public Object getParentKey() {
    return this.parent;
  }
}
