/*
 * Serializes a PatientKey, whose only state is its parent LoggedInKey, into a Parcel and rebuilds
 * it with PatientKey.create. The same IdentityCollection is passed into the LoggedInKey writer and
 * reader. A logged-in key already written elsewhere in the parcel is therefore emitted only as its
 * identity and comes back as the same instance.
 */
package com.zenvoria.android.main.features.user.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvoria.android.main.features.user.loggedin.LoggedInKey$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PatientKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.user.patient.PatientKey>
{

  private com.zenvoria.android.main.features.user.patient.PatientKey patientKey$$0;

  public PatientKey$$Parcelable(com.zenvoria.android.main.features.user.patient.PatientKey patientKey$$2) {
    patientKey$$0 = patientKey$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(patientKey$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zenvoria.android.main.features.user.patient.PatientKey patientKey$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A result of -1 means this key has not yet been written into the current parcel.
    int identity$$0 = identityMap$$0 .getKey(patientKey$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(patientKey$$1));
      // The nested LoggedInKey writes its own identity first, and its own patient field may in
      // turn refer back here by identity.
      LoggedInKey$$Parcelable.write(patientKey$$1.parent, parcel$$1, flags, identityMap$$0);
    }
  }

  @Override
  public com.zenvoria.android.main.features.user.patient.PatientKey getParcel() {
    return patientKey$$0;
  }

  public static com.zenvoria.android.main.features.user.patient.PatientKey read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    com.zenvoria.android.main.features.user.patient.PatientKey patientKey$$3;
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$2 .containsKey(identity$$1)) {
      // Known but reserved means this key is still being built, for instance when its parent
      // LoggedInKey's fields point back to it during reading.
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zenvoria.android.main.features.user.patient.PatientKey) identityMap$$2 .get(identity$$1));
    } else {
      int reservation$$0 = identityMap$$2 .reserve();
      // The parent must be read in full before create can run, which is why the reservation is
      // taken first.
      patientKey$$3 = PatientKey.create(LoggedInKey$$Parcelable.read(parcel$$3, identityMap$$2));
      identityMap$$2 .put(reservation$$0, patientKey$$3);
      identityMap$$2 .put(identity$$1, patientKey$$3);
      return patientKey$$3;
    }
  }

  public static final Parcelable.Creator<PatientKey$$Parcelable> CREATOR = new Parcelable.Creator<PatientKey$$Parcelable>() {

    @Override
    public com.zenvoria.android.main.features.user.patient.PatientKey$$Parcelable createFromParcel(Parcel parcel$$4) {
      // A fresh map for each top-level parcel keeps identities from carrying over between parcels.
      return new PatientKey$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.zenvoria.android.main.features.user.patient.PatientKey$$Parcelable[] newArray(int size) {
      return new PatientKey$$Parcelable[size];
    }

  };

}
