/*
 * One service entry: the DaggerService class that DaggerServicesFactory creates through its
 * no-argument constructor.
 */
package com.zenvoria.android.main.flow.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithDaggerService {
  Class<? extends DaggerService> value();
}
