/*
 * Checks that a sign-in token passed as the launch intent's "token" extra reaches the Google Play
 * purchase helper and signs that patient in. It starts the user layer signed out, creates a
 * patient and a token for it on the shared stub server, and registers the Play Store package. Only
 * then does it launch the splash screen with the token.
 */
package com.zenvoria.android.main.features.signup.subscription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import com.zenvoria.android.main.SplashScreenActivity;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.user.CTUser;
import com.zenvoria.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J33: a token handed to the launcher reaches the Google Play purchase side and signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayTokenTest extends LoggedInClusterTest {

  @Test
  public void handedTokenReachesGooglePlayAndSignsIn() throws Exception {
    StubServer server = StubServer.shared();
    startUserLayerOnce(true);
    long id = server.addPatient("play@example.com", "pw").get("id").asLong();
    String token = server.issueToken(id);
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    // Registers a package named com.android.vending with Robolectric's package manager, so the
    // Play Store counts as installed before the splash screen starts.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    Robolectric.buildActivity(SplashScreenActivity.class, new Intent().putExtra("token", token)).setup();
    // Checked right after setup, while the sign-in below is still under way.
    assertEquals(token, GoogleIAPHelper.getInstance().getToken());
    // Sign-in happens off the test's thread, so this polls until the user id is the new patient's.
    waitFor(() -> Long.valueOf(id).equals(CTUser.getInstance().getUserId()));
  }
}
