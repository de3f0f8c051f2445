/*
 * Serializes a LoggedInKey into an Android Parcel and rebuilds it through LoggedInKey.create. It
 * shares one IdentityCollection with the writers and readers of the nested keys. An object met
 * twice in one parcel is therefore written once and read back as the same instance. writeToParcel
 * and CREATOR each start a fresh map, so identities only have meaning within one parcel.
 */
package com.zenvoria.android.main.features.user.loggedin;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvoria.android.main.features.BaseKey$$Parcelable;
import com.zenvoria.android.main.features.clinician.ClinicianKey$$Parcelable;
import com.zenvoria.android.main.features.response.strategies.EventCollector$$Parcelable;
import com.zenvoria.android.main.features.user.User$$Parcelable;
import com.zenvoria.android.main.features.user.patient.PatientKey$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LoggedInKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.user.loggedin.LoggedInKey>
{

  private com.zenvoria.android.main.features.user.loggedin.LoggedInKey loggedInKey$$0;

  public LoggedInKey$$Parcelable(com.zenvoria.android.main.features.user.loggedin.LoggedInKey loggedInKey$$2) {
    loggedInKey$$0 = loggedInKey$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(loggedInKey$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zenvoria.android.main.features.user.loggedin.LoggedInKey loggedInKey$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written into this parcel.
    int identity$$0 = identityMap$$0 .getKey(loggedInKey$$1);
    if (identity$$0 != -1) {
      // Already written, so only its identity goes out, and read resolves it to the instance built
      // earlier.
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(loggedInKey$$1));
      // Field order here must match the argument order that read passes to create: parent, user,
      // eventCollector, patient, clinician. Reordering either side shifts every later field.
      BaseKey$$Parcelable.write(loggedInKey$$1.parent, parcel$$1, flags, identityMap$$0);
      User$$Parcelable.write(loggedInKey$$1.user, parcel$$1, flags, identityMap$$0);
      EventCollector$$Parcelable.write(loggedInKey$$1.eventCollector, parcel$$1, flags, identityMap$$0);
      PatientKey$$Parcelable.write(loggedInKey$$1.patient, parcel$$1, flags, identityMap$$0);
      ClinicianKey$$Parcelable.write(loggedInKey$$1.clinician, parcel$$1, flags, identityMap$$0);
    }
  }

  @Override
  public com.zenvoria.android.main.features.user.loggedin.LoggedInKey getParcel() {
    return loggedInKey$$0;
  }

  public static com.zenvoria.android.main.features.user.loggedin.LoggedInKey read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    com.zenvoria.android.main.features.user.loggedin.LoggedInKey loggedInKey$$3;
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$2 .containsKey(identity$$1)) {
      // A known but still reserved identity belongs to an object whose create call has not
      // returned, such as a nested reference back to the key being read. There is no instance to
      // hand out, so reading stops with an exception.
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zenvoria.android.main.features.user.loggedin.LoggedInKey) identityMap$$2 .get(identity$$1));
    } else {
      // A slot is reserved before the nested fields are read, so a reference to this key met
      // during that reading is detected.
      int reservation$$0 = identityMap$$2 .reserve();
      loggedInKey$$3 = LoggedInKey.create(BaseKey$$Parcelable.read(parcel$$3, identityMap$$2), User$$Parcelable.read(parcel$$3, identityMap$$2), EventCollector$$Parcelable.read(parcel$$3, identityMap$$2), PatientKey$$Parcelable.read(parcel$$3, identityMap$$2), ClinicianKey$$Parcelable.read(parcel$$3, identityMap$$2));
      // Replacing the reservation and recording the identity lets later references in the same
      // parcel return this instance.
      identityMap$$2 .put(reservation$$0, loggedInKey$$3);
      identityMap$$2 .put(identity$$1, loggedInKey$$3);
      return loggedInKey$$3;
    }
  }

  public static final Parcelable.Creator<LoggedInKey$$Parcelable> CREATOR = new Parcelable.Creator<LoggedInKey$$Parcelable>() {

    @Override
    public com.zenvoria.android.main.features.user.loggedin.LoggedInKey$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new LoggedInKey$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.zenvoria.android.main.features.user.loggedin.LoggedInKey$$Parcelable[] newArray(int size) {
      return new LoggedInKey$$Parcelable[size];
    }

  };

}
