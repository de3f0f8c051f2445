/*
 * Flow key for the clinician login screen, inflating screen_login and getting BaseService; its
 * fields are parcelled one by one so they survive in saved state.
 */
package com.zenvoria.android.main.features.login.screen;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.BaseKey;
import com.zenvoria.android.main.features.BaseService;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.main.flow.service.WithDaggerService;
import com.zenvoria.android.main.flow.service.WithDaggerServices;

import flow.ClassKey;
import flow.TreeKey;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;

/** The clinician edition's login screen. The fields pre-fill its inputs. */
@Parcel(Parcel.Serialization.FIELD)
@WithLayout(R.layout.screen_login)
@WithDaggerServices(services = {@WithDaggerService(BaseService.class)})
public class LoginKey extends ClassKey implements TreeKey {

  public String user;
  public String password;

  // Parceler builds the key through this factory, matching its parameter to the user field; a key
  // made here has a null password, so only the user input is filled.
  @ParcelFactory
  public static LoginKey create(String user) {
    LoginKey key = new LoginKey();
    key.user = user;
    return key;
  }

  @Override
  public Object getParentKey() {
    return BaseKey.create();
  }
}
