/*
 * Checks that the therapy settings dialog writes its two switches to the server and reads them
 * back. It logs a user in against the stub server and seeds the account's repeat-instructions
 * preference. It toggles both switches and polls the server's account JSON until both changes
 * land. It then resets the local preferences to the opposite values and reopens the dialog. The
 * switches must show the server's values, and the local preference must be overwritten.
 */
package com.zenvoria.android.main.features.settings.therapysettings;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.util.SharedPrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J26: the switches reach the server and come back from it when the dialog is reopened. */
@RunWith(RobolectricTestRunner.class)
public class TherapySettingsClusterTest extends LoggedInClusterTest {

  /**
   * Shows the dialog through the host's fragment manager, then idles the main looper so the
   * dialog's views exist before the caller touches its switches.
   */
  private TherapySettingsDialog open(FragmentActivity host) {
    TherapySettingsDialog dialog = TherapySettingsDialog.Companion.getInstance();
    dialog.show(host.getSupportFragmentManager(), "therapy");
    ShadowLooper.idleMainLooper();
    return dialog;
  }

  @Test
  public void switchesSyncWithTheServer() throws Exception {
    long id = logIn("settings@example.com");
    // The stub server keeps each account as a live JSON node, so later reads see the app's updates
    // without fetching again.
    ObjectNode account = server.accounts.get(id);
    ((ObjectNode) account.get("preferences")).put("repeat_instr", "true");
    FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
    TherapySettingsDialog dialog = open(host);
    dialog.switchAudioInstructions.performClick();
    // Drains the first click's posted work before the second switch is clicked.
    ShadowLooper.idleMainLooper();
    dialog.switchIsRightHanded.performClick();
    // The handedness switch is off when right-handed, so clicking it must show up as isLeftHanded
    // true on the server.
    waitFor(() -> "false".equals(account.path("preferences").path("repeat_instr").asText()) && account.path("isLeftHanded").asBoolean());

    dialog.dismiss();
    // Both local preferences are set opposite to what the server now holds. The reopened switches
    // can then only read unchecked if the dialog loads from the server.
    SharedPrefHelper.setAudioInstructionsRepeatEnabled(host, true);
    SharedPrefHelper.setUserRightHanded(host, true);
    TherapySettingsDialog reopened = open(host);
    waitFor(() -> !reopened.switchAudioInstructions.isChecked() && !reopened.switchIsRightHanded.isChecked());
    assertEquals(false, SharedPrefHelper.isAudioInstructionsRepeatEnabled(host));
  }
}
