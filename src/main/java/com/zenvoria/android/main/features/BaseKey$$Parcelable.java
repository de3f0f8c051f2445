/*
 * Wraps a BaseKey so it can cross an Android Parcel. A BaseKey has no fields, so writing puts only
 * an identity number from the IdentityCollection into the parcel, and reading turns that number
 * back into an instance. When a write meets an instance already in the collection, it writes the
 * existing number again, and a read of a known number returns the same object, so shared
 * references survive the round trip. writeToParcel and the CREATOR each start a fresh collection,
 * while the static write and read let other wrappers share one collection across a whole key tree.
 */
package com.zenvoria.android.main.features;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.BaseKey> {

  private BaseKey baseKey$$0;

  public BaseKey$$Parcelable(BaseKey baseKey) {
    baseKey$$0 = baseKey;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(baseKey$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(BaseKey baseKey, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    int key = identityCollection.getKey(baseKey);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(baseKey));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BaseKey getParcel() {
    return baseKey$$0;
  }

  public static final Parcelable.Creator<BaseKey$$Parcelable> CREATOR = new Parcelable.Creator<BaseKey$$Parcelable>() {
    @Override
    public BaseKey$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BaseKey$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BaseKey$$Parcelable[] newArray(int size) {
      return new  BaseKey$$Parcelable[size];
    }
  };

  public static BaseKey read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    int key = parcel.readInt();
    if (identityCollection.containsKey(key)) {
      if (identityCollection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BaseKey) identityCollection.get(key);
    } else {
      BaseKey baseKey;
      // The reserved slot stands for the key while it is being built, and a read that meets a
      // reserved number throws above.
      int reservedKey = identityCollection.reserve();
      baseKey = BaseKey.create();
      identityCollection.put(reservedKey, baseKey);
      identityCollection.put(key,baseKey);
      return baseKey;
    }
  }

}
