package com.zenvoria.android.main.features;

import flow.ClassKey;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;

/** Root of the key tree: every screen key's parent chain ends here. */
@Parcel(Parcel.Serialization.FIELD)
public class BaseKey extends ClassKey {

  @ParcelFactory
  public static BaseKey create() {
    return new BaseKey();
  }
}
