/*
 * Lets an EventCollector travel in a Parcel. The class has no state, so only an identity key is
 * written: an instance seen for the first time is stored under a new key, and later writes of it
 * repeat that key. Reading maps each key back to one instance, building a fresh one with create()
 * when the key is new.
 */
package com.zenvoria.android.main.features.response.strategies;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventCollector$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.response.strategies.EventCollector> {

  private EventCollector eventCollector$$0;

  public EventCollector$$Parcelable(EventCollector eventCollector) {
    eventCollector$$0 = eventCollector;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(eventCollector$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(EventCollector eventCollector, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    int key = identityCollection.getKey(eventCollector);
    // A key of -1 means this instance hasn't been written in this pass yet.
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(eventCollector));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public EventCollector getParcel() {
    return eventCollector$$0;
  }

  public static final Parcelable.Creator<EventCollector$$Parcelable> CREATOR = new Parcelable.Creator<EventCollector$$Parcelable>() {
    @Override
    public EventCollector$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new EventCollector$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public EventCollector$$Parcelable[] newArray(int size) {
      return new  EventCollector$$Parcelable[size];
    }
  };

  public static EventCollector read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    int key = parcel.readInt();
    // A key that is still reserved means the object is being built while it is read again, a cycle
    // that can't be resolved.
    if (identityCollection.containsKey(key)) {
      if (identityCollection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EventCollector) identityCollection.get(key);
    } else {
      EventCollector eventCollector;
      // The reserved slot is filled before returning, and the read key is mapped too, so later
      // reads of the same key get this instance.
      int reservedKey = identityCollection.reserve();
      eventCollector = EventCollector.create();
      identityCollection.put(reservedKey, eventCollector);
      identityCollection.put(key,eventCollector);
      return eventCollector;
    }
  }

}
