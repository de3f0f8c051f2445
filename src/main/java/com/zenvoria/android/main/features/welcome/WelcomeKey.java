/*
 * Flow key for the welcome screen, carrying no state. Its annotations declare Parceler support,
 * the layout, the orientation for each device type, the transitions and the Dagger service.
 */
package com.zenvoria.android.main.features.welcome;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.BaseKey;
import com.zenvoria.android.main.features.BaseService;
import com.zenvoria.android.main.features.login.screen.LoginKey;
import com.zenvoria.android.main.features.login.screen.PatientLoginKey;
import com.zenvoria.android.main.features.signup.type.AccountTypeKey;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.main.flow.orientation.DeviceTarget;
import com.zenvoria.android.main.flow.orientation.Orientation;
import com.zenvoria.android.main.flow.orientation.OrientationType;
import com.zenvoria.android.main.flow.orientation.WithOrientations;
import com.zenvoria.android.main.flow.segue.HorizontalTranslation;
import com.zenvoria.android.main.flow.segue.WithSegue;
import com.zenvoria.android.main.flow.segue.WithSegues;
import com.zenvoria.android.main.flow.service.WithDaggerService;
import com.zenvoria.android.main.flow.service.WithDaggerServices;

import flow.ClassKey;
import flow.TreeKey;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;

/**
 * Orientation is portrait on phones and landscape on tablets. The segues declared from LoginKey,
 * PatientLoginKey and AccountTypeKey all use HorizontalTranslation, and the one service declared
 * is BaseService.
 */
@Parcel
@WithLayout(value = R.layout.screen_welcome)
@WithOrientations(orientations = {
    @Orientation(target = DeviceTarget.PHONE, type = OrientationType.PORTRAIT),
    @Orientation(target = DeviceTarget.TABLET, type = OrientationType.LANDSCAPE)
})
@WithSegues(segues = {
    @WithSegue(from = LoginKey.class, value = HorizontalTranslation.class),
    @WithSegue(from = PatientLoginKey.class, value = HorizontalTranslation.class),
    @WithSegue(from = AccountTypeKey.class, value = HorizontalTranslation.class)
})
@WithDaggerServices(
    services = {
        @WithDaggerService(
            value = BaseService.class
        )
    }
)
public abstract class WelcomeKey extends ClassKey implements TreeKey {

  // Each call returns a new instance, and parcel reading uses this same no-argument factory.
  @ParcelFactory
  public static WelcomeKey create() {
    return new AutoValue_WelcomeKey();
  }

  // The parent is not stored but built fresh on each call. There is no parent field to parcel, and
  // every welcome key sits under a BaseKey.
  @Override
  public Object getParentKey() {
    return BaseKey.create();
  }

}
