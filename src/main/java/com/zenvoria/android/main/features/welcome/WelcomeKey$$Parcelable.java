/*
 * Serializes a WelcomeKey, which has no fields, so each write is a single int identity and each
 * read calls WelcomeKey.create. The IdentityCollection still matters when the same instance
 * appears more than once in a parcel: later occurrences read back as the first one built.
 */
package com.zenvoria.android.main.features.welcome;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class WelcomeKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.welcome.WelcomeKey>
{

  private com.zenvoria.android.main.features.welcome.WelcomeKey welcomeKey$$0;

  public WelcomeKey$$Parcelable(com.zenvoria.android.main.features.welcome.WelcomeKey welcomeKey$$2) {
    welcomeKey$$0 = welcomeKey$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(welcomeKey$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zenvoria.android.main.features.welcome.WelcomeKey welcomeKey$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(welcomeKey$$1);
    // Seen before in this parcel, so its identity is repeated.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put assigns the next identity, and nothing else follows because the key has no properties.
      parcel$$1 .writeInt(identityMap$$0 .put(welcomeKey$$1));
    }
  }

  @Override
  public com.zenvoria.android.main.features.welcome.WelcomeKey getParcel() {
    return welcomeKey$$0;
  }

  public static com.zenvoria.android.main.features.welcome.WelcomeKey read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    com.zenvoria.android.main.features.welcome.WelcomeKey welcomeKey$$3;
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$2 .containsKey(identity$$1)) {
      // Reserved identities mark objects still under construction, which cannot be returned.
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zenvoria.android.main.features.welcome.WelcomeKey) identityMap$$2 .get(identity$$1));
    } else {
      // Reserves a slot and then fills both slots, the same steps the other key readers take, even
      // though create consumes nothing from the parcel.
      int reservation$$0 = identityMap$$2 .reserve();
      welcomeKey$$3 = WelcomeKey.create();
      identityMap$$2 .put(reservation$$0, welcomeKey$$3);
      identityMap$$2 .put(identity$$1, welcomeKey$$3);
      return welcomeKey$$3;
    }
  }

  public static final Parcelable.Creator<WelcomeKey$$Parcelable> CREATOR = new Parcelable.Creator<WelcomeKey$$Parcelable>() {

    @Override
    public com.zenvoria.android.main.features.welcome.WelcomeKey$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each top-level read starts a fresh identity map, so identity numbers restart for each
      // parcel.
      return new WelcomeKey$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.zenvoria.android.main.features.welcome.WelcomeKey$$Parcelable[] newArray(int size) {
      return new WelcomeKey$$Parcelable[size];
    }

  };

}
