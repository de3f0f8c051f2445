/*
 * Navigation key for the splash screen, with its layout, phone-portrait and tablet-landscape
 * orientations, and a BaseService Dagger service attached. The create factory returns the
 * field-less AutoValue_SplashKey, and the parent in the Flow tree is a BaseKey.
 */
package com.zenvoria.android.main.features.splash;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.BaseKey;
import com.zenvoria.android.main.features.BaseService;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.main.flow.orientation.DeviceTarget;
import com.zenvoria.android.main.flow.orientation.Orientation;
import com.zenvoria.android.main.flow.orientation.OrientationType;
import com.zenvoria.android.main.flow.orientation.WithOrientations;
import com.zenvoria.android.main.flow.service.WithDaggerService;
import com.zenvoria.android.main.flow.service.WithDaggerServices;

import flow.ClassKey;
import flow.TreeKey;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;

@WithLayout(R.layout.splash_screen)
@WithOrientations(orientations = {
    @Orientation(target = DeviceTarget.PHONE, type = OrientationType.PORTRAIT),
    @Orientation(target = DeviceTarget.TABLET, type = OrientationType.LANDSCAPE)
})
@WithDaggerServices(services = {
    @WithDaggerService(BaseService.class)
})
@Parcel(Parcel.Serialization.FIELD)
abstract public class SplashKey extends ClassKey implements TreeKey {
  
  // Also used by the parcel wrapper to rebuild keys during reading.
  @ParcelFactory
  public static SplashKey create() {
    return new AutoValue_SplashKey();
  }

  // Builds a new BaseKey through BaseKey.create on each call rather than storing one.
  @Override public Object getParentKey() {
    return BaseKey.create();
  }
}
