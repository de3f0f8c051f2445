package com.zenvoria.android.main.features.app_version;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenvoria.android.main.data.network.values.AppData;
import com.zenvoria.android.main.data.network.values.GlobalAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppVersionScreenTest {

  private Activity activity;

  private AlertDialog check(String minimum, String available) {
    AppVersionScreen.Companion.setForceUpgrade(false);
    GlobalAppData.instance.setAppData(new AppData(null, null, null, null, minimum, available, "Update", "New version", "market://details?id=z"));
    activity = Robolectric.setupActivity(Activity.class);
    AppVersionScreen.Companion.performVersionCheck(activity);
    ShadowLooper.idleMainLooper();
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  @Test
  public void belowMinimumForcesTheUpdate() {
    AlertDialog dialog = check("1.0.1", null);
    assertFalse(shadowOf(dialog).isCancelable());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("market://details?id=z", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void belowAvailableOffersIt() {
    AlertDialog offered = check("1.0", "1.0.0.1");
    assertTrue(shadowOf(offered).isCancelable());
    assertSame(offered, check("1.0", "1.0.0"));
  }
}
