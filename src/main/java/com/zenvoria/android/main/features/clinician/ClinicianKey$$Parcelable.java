/*
 * Parcels a ClinicianKey together with its parent LoggedInKey, passing one IdentityCollection
 * through the whole tree. A write puts an identity number first and, only the first time an
 * instance is seen, follows it with the parent through LoggedInKey$$Parcelable, so a key met twice
 * costs a single int. A read mirrors that order: a known number returns the instance already
 * built, and an unknown one reads the parent and builds the key through ClinicianKey.create.
 * Writes and reads must keep the same field order, or the parcel is misread.
 */
package com.zenvoria.android.main.features.clinician;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvoria.android.main.features.user.loggedin.LoggedInKey$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ClinicianKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.clinician.ClinicianKey>
{

  private com.zenvoria.android.main.features.clinician.ClinicianKey clinicianKey$$0;

  public ClinicianKey$$Parcelable(com.zenvoria.android.main.features.clinician.ClinicianKey clinicianKey$$2) {
    clinicianKey$$0 = clinicianKey$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(clinicianKey$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zenvoria.android.main.features.clinician.ClinicianKey clinicianKey$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(clinicianKey$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(clinicianKey$$1));
      LoggedInKey$$Parcelable.write(clinicianKey$$1.parent, parcel$$1, flags, identityMap$$0);
    }
  }

  @Override
  public com.zenvoria.android.main.features.clinician.ClinicianKey getParcel() {
    return clinicianKey$$0;
  }

  public static com.zenvoria.android.main.features.clinician.ClinicianKey read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    com.zenvoria.android.main.features.clinician.ClinicianKey clinicianKey$$3;
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$2 .containsKey(identity$$1)) {
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zenvoria.android.main.features.clinician.ClinicianKey) identityMap$$2 .get(identity$$1));
    } else {
      // The slot is reserved before the parent is read, in step with the write, which numbered
      // this key before writing its parent. If reading the parent leads back to this number, the
      // reserved check throws instead of returning a half-built key. Once the key is built, it is
      // stored under both the reservation and the written number.
      int reservation$$0 = identityMap$$2 .reserve();
      clinicianKey$$3 = ClinicianKey.create(LoggedInKey$$Parcelable.read(parcel$$3, identityMap$$2));
      identityMap$$2 .put(reservation$$0, clinicianKey$$3);
      identityMap$$2 .put(identity$$1, clinicianKey$$3);
      return clinicianKey$$3;
    }
  }

  public static final Parcelable.Creator<ClinicianKey$$Parcelable> CREATOR = new Parcelable.Creator<ClinicianKey$$Parcelable>() {

    @Override
    public com.zenvoria.android.main.features.clinician.ClinicianKey$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new ClinicianKey$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.zenvoria.android.main.features.clinician.ClinicianKey$$Parcelable[] newArray(int size) {
      return new ClinicianKey$$Parcelable[size];
    }

  };

}
