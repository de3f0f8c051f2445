package com.zenvoria.android.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void launcher() {
    SplashScreenActivity a = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals("com.zenvoria.android.main.flow.activity.PatientSignUpActivity", next.getComponent().getClassName());
    assertEquals("Zenvoria", a.getString(R.string.app_name));
  }
}
