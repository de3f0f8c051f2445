/*
 * Checks the version prompt shown at launch. The stub server's app data sets a minimum and an
 * available version, the user layer loads them, and then the program is started so the prompt
 * appears. Below the minimum, the dialog cannot be cancelled and the host stays on the splash.
 * Below the available version, the dialog is only offered. The static forced-upgrade flag and the
 * server's app data are shared state, so both are reset before each check and after each test.
 */
package com.zenvoria.android.main.features.app_version;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.data.network.values.AppData;
import com.zenvoria.android.main.data.network.values.GlobalAppData;
import com.zenvoria.android.main.features.splash.SplashScreen;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppVersionScreenTest {

  /**
   * Keeps the activity from the latest check so a test can inspect which intents it started.
   */
  private Activity activity;

  /** The server's app data as App.onCreate loads it (UserController.init), then the program's start. */
  private AlertDialog check(String minimum, String available) throws Exception {
    // The flag lives on the companion object, so an earlier check may have left it set.
    AppVersionScreen.Companion.setForceUpgrade(false);
    StubServer.shared().appData.put("minimumVersion", minimum).put("availableVersion", available)
        .put("title", "Update").put("message", "New version").put("storeURL", "market://details?id=z");
    LoggedInClusterTest.startUserLayerOnce(false);
    // Loading is asynchronous, so this polls until the app data holds exactly these versions.
    // String.valueOf turns a null available version into "null" on both sides, so null matches
    // null.
    LoggedInClusterTest.waitFor(() -> {
      AppData d = GlobalAppData.instance.getAppData();
      return d != null && minimum.equals(d.getMinimumVersion()) && String.valueOf(available).equals(String.valueOf(d.getAvailableVersion()));
    });
    activity = StartTest.start();
    // The latest dialog is taken to be the one this start just showed.
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  @After
  public void clear() throws Exception {
    StubServer.shared().appData.removeAll();
    GlobalAppData.instance.setAppData(null);
    AppVersionScreen.Companion.setForceUpgrade(false);
  }

  @Test
  public void belowMinimumBlocksTheStartWithTheUpdate() throws Exception {
    // With a minimum of 1.0.1 and no available version, the test expects the blocking form of the
    // prompt.
    AlertDialog dialog = check("1.0.1", null);
    assertFalse(shadowOf(dialog).isCancelable());
    assertTrue(((PatientSignUpActivity) activity).getScreen() instanceof SplashScreen);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    // The positive button is expected to start an activity whose data is the storeURL from the app
    // data.
    assertEquals("market://details?id=z", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void belowAvailableOffersIt() throws Exception {
    AlertDialog offered = check("1.0", "1.0.0.1");
    assertTrue(shadowOf(offered).isCancelable());
    assertSame(offered, check("1.0", "1.0.0"));
  }
}
