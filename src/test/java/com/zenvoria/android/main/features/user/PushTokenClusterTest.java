/*
 * Checks that the device's push token is stored on the patient's stub-server account after login
 * and removed at logout. The splash screen runs first; the test then reads the token the app saved
 * and compares it with the account's pushToken field.
 */
package com.zenvoria.android.main.features.user;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.SplashScreenActivity;
import com.zenvoria.android.user.CTUser;
import com.zenvoria.android.util.SharedPrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37: the device's push token is registered at login and revoked at logout. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenClusterTest extends LoggedInClusterTest {

  @Test
  public void tokenRegisteredAtLoginAndRevokedAtLogout() throws Exception {
    Robolectric.buildActivity(SplashScreenActivity.class).setup();
    String device = SharedPrefHelper.getFirebaseToken(RuntimeEnvironment.getApplication());
    long id = logIn("push@example.com");
    ObjectNode account = server.accounts.get(id);
    // The token must be non-empty, so an absent pushToken can never count as a match.
    waitFor(() -> !device.isEmpty() && device.equals(account.path("pushToken").asText()));

    // After logout the wait needs both the server to drop pushToken and the user id to clear.
    CTUser.getInstance().logOut(false);
    waitFor(() -> !account.has("pushToken") && CTUser.getInstance().getUserId() == null);
  }
}
