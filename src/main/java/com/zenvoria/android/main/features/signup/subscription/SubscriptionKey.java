package com.zenvoria.android.main.features.signup.subscription;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.BaseKey;
import com.zenvoria.android.main.features.BaseService;
import com.zenvoria.android.main.flow.layout.WithLayout;
import com.zenvoria.android.main.flow.service.WithDaggerService;
import com.zenvoria.android.main.flow.service.WithDaggerServices;

import flow.ClassKey;
import flow.TreeKey;

/** The subscription page of sign-up; {@code next} is the key the user goes on to. */
@WithLayout(R.layout.screen_signup_subscription)
@WithDaggerServices(services = {@WithDaggerService(BaseService.class)})
public class SubscriptionKey extends ClassKey implements TreeKey {
  public final Object next;

  private SubscriptionKey(Object next) {
    this.next = next;
  }

  public static SubscriptionKey create(Object next) {
    return new SubscriptionKey(next);
  }

  @Override public Object getParentKey() {
    return BaseKey.create();
  }
}
