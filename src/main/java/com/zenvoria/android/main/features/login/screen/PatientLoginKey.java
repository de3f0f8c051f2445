/*
 * Flow key for the patient login screen, inflating screen_login_patient and getting BaseService;
 * its fields are parcelled one by one and pre-fill the screen's inputs.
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

/** The patient edition's login screen. The fields pre-fill its inputs. */
@Parcel(Parcel.Serialization.FIELD)
@WithLayout(R.layout.screen_login_patient)
@WithDaggerServices(services = {@WithDaggerService(BaseService.class)})
public class PatientLoginKey extends ClassKey implements TreeKey {

  public String user;
  public String password;

  // Parceler builds the key through this factory, matching its parameter to the user field;
  // create() leaves password null, so a key made here fills only the user input.
  @ParcelFactory
  public static PatientLoginKey create(String user) {
    PatientLoginKey key = new PatientLoginKey();
    key.user = user;
    return key;
  }

  @Override
  public Object getParentKey() {
    return BaseKey.create();
  }
}
