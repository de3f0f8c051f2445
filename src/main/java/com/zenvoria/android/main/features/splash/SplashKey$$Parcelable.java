/*
 * Lets a SplashKey be sent through an Android Parcel. SplashKey carries no fields, so writing
 * emits only the integer identity key assigned by the shared IdentityCollection. Reading either
 * returns the instance already restored under that key or builds a new one with SplashKey.create.
 */
package com.zenvoria.android.main.features.splash;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SplashKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.splash.SplashKey> {

  private SplashKey splashKey$$0;

  public SplashKey$$Parcelable(SplashKey splashKey) {
    splashKey$$0 = splashKey;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(splashKey$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(SplashKey splashKey, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    // -1 means this instance has not yet been written in the current parcel.
    int key = identityCollection.getKey(splashKey);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(splashKey));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SplashKey getParcel() {
    return splashKey$$0;
  }

  public static final Parcelable.Creator<SplashKey$$Parcelable> CREATOR = new Parcelable.Creator<SplashKey$$Parcelable>() {
    @Override
    public SplashKey$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each parcel read starts a new collection, so identity is kept only within that read.
      return new SplashKey$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SplashKey$$Parcelable[] newArray(int size) {
      return new  SplashKey$$Parcelable[size];
    }
  };

  public static SplashKey read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    int key = parcel.readInt();
    if (identityCollection.containsKey(key)) {
      // A reserved key belongs to an object still being built, so finding it here means a
      // reference loop.
      if (identityCollection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SplashKey) identityCollection.get(key);
    } else {
      SplashKey splashKey;
      // Reserving first and storing under both the reserved and the parcel key lets later
      // references in the same read resolve to this instance.
      int reservedKey = identityCollection.reserve();
      splashKey = SplashKey.create();
      identityCollection.put(reservedKey, splashKey);
      identityCollection.put(key,splashKey);
      return splashKey;
    }
  }

}
