package com.zenvoria.android.main.features.response.strategies;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;

/** Carried by a LoggedInKey for the response strategies; it has no state of its own. */
@Parcel(Parcel.Serialization.FIELD)
public class EventCollector {

  @ParcelFactory
  public static EventCollector create() {
    return new EventCollector();
  }
}
