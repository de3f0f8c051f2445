/*
 * Covers a signed-in session built on the LoginClusterTest helpers: logout from the settings
 * drawer, profile edits, a revoked token forcing logout, and a restart while signed in. home()
 * logs in and builds the home activity from the intent it starts. The uncaught-exception handler
 * is swapped around some steps to collect errors thrown when answers reach screens that are
 * already gone, and it is restored in finally.
 */
package com.zenvoria.android.main.features.login;

import static com.zenvoria.android.main.features.login.LoginClusterTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.zenvoria.android.homescreen.PatientHomeActivity;
import com.zenvoria.android.homescreen.patientsettings.SettingsParentFragment;
import com.zenvoria.android.homescreen.patientsettings.SettingsViewModel;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.app.CtPreferences;
import com.zenvoria.android.main.data.network.values.GlobalAppData;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.features.user.User;
import com.zenvoria.android.main.features.user.UserStore;
import com.zenvoria.android.main.features.landing.LandingScreen;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.stubserver.StubServer;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J05, J10, J11, J39: logout (from the settings drawer, forced) and logging in again, staying signed in across a restart, profile edit. */
@RunWith(RobolectricTestRunner.class)
public class SessionClusterTest {
  @BeforeClass
  public static void server() throws Exception { StubServer.shared(); }

  @Before
  public void start() throws Exception { LoggedInClusterTest.startUserLayerOnce(true); }

  @After
  public void signOut() { LoggedInClusterTest.signOut(); }

  /** The patient's home after a login from the launcher. */
  private static PatientHomeActivity home(ObjectNode patient) throws Exception {
    // The password is fixed as secret1, so every patient passed in must be added with it.
    login(patient.get("email").asText(), "secret1");
    Intent[] home = new Intent[1];
    // The home intent is captured inside the wait because started() consumes it.
    await(() -> (home[0] = started(HOME)) != null && row() != null);
    return Robolectric.buildActivity(PatientHomeActivity.class, home[0]).setup().get();
  }

  @Test
  public void logoutFromTheSettingsDrawerClearsTokenAndRowAndShowsLogin() throws Exception {
    StubServer server = StubServer.shared();
    PatientHomeActivity activity = home(server.addPatient("hal@example.com", "secret1"));
    // The token is saved first so the test can check that the server dropped it.
    String token = row().getAccessToken();
    activity.findViewById(R.id.settingsLogoutButton).performClick();
    ShadowLooper.idleMainLooper();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Logout is complete when the row is gone, the server no longer knows the token and the stored
    // preference is null.
    await(() -> row() == null && !server.tokens.containsKey(token) && CtPreferences.INSTANCE.getInstance().getString("AccessToken").get() == null);
    Intent next = started(PatientSignUpActivity.class.getName());
    PatientSignUpActivity host = Robolectric.buildActivity(PatientSignUpActivity.class, next).setup().get();
    // Two seconds of virtual time carry the host past its splash.
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    assertTrue(host.getScreen() instanceof LandingScreen);
    login("hal@example.com", "secret1"); // again in the same run: one home again
    await(() -> started(HOME) != null);
    // A further second lets any duplicate start appear; the first home intent was already consumed
    // above, so null here means exactly one home.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    assertNull(started(HOME));
  }

  /** D2: the left-handed switch and a linked therapist reach the held user, so the account-info save keeps them. */
  @Test
  public void profileEditInTheSettingsDrawerReachesServerAndStore() throws Exception {
    ObjectNode ida = StubServer.shared().addPatient("ida@example.com", "secret1");
    StubServer.shared().addClinician("dr-ida@example.com", "pw2");
    PatientHomeActivity activity = home(ida);
    LoggedInClusterTest.startUserLayerOnce(false); // a run that starts signed in: the saves below open no second home
    // The settings fragment is taken from the home activity's settings container.
    SettingsParentFragment settings = (SettingsParentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsParentFragmentContainer);
    activity.findViewById(R.id.therapySettingsButton).performClick();
    ShadowLooper.idleMainLooper();
    Fragment therapy = settings.getChildFragmentManager().findFragmentById(R.id.settingsFragmentContainer);
    await(() -> new ViewModelProvider(therapy).get(SettingsViewModel.class).getUseLeftHandedLayoutSetting().getValue() != null); // the switch shows the server's value
    activity.findViewById(R.id.useLeftHandedLayoutSwitch).performClick();
    // The switch is expected to reach the held user, not just the server.
    await(() -> held().isLeftHanded());
    activity.findViewById(R.id.addTherapistButton).performClick();
    ShadowLooper.idleMainLooper();
    Dialog add = ShadowDialog.getLatestDialog();
    ((TextView) add.findViewById(R.id.therapistUserId)).setText("dr-ida@example.com");
    ((TextView) add.findViewById(R.id.therapistPassword)).setText("pw2");
    // Linking uses the clinician's own credentials, added above with pw2.
    add.findViewById(R.id.doneButton).performClick();
    await(() -> held().haveClinician());
    // Returning to the main settings screen exposes the account-info button.
    settings.navigateToMainSettingsScreen(false);
    ShadowLooper.idleMainLooper();
    activity.findViewById(R.id.editAccountInfoButton).performClick();
    ShadowLooper.idleMainLooper();
    ((TextView) activity.findViewById(R.id.accountNameEdit)).setText("Ida B");
    activity.findViewById(R.id.accountSaveButton).performClick();
    // The new nickname must reach both the server's record and the held user.
    await(() -> "Ida B".equals(ida.path("nickname").asText()) && "Ida B".equals(held().nickname()));
    // A toast reading Updated follows the save.
    await(() -> "Updated".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(ida.path("isLeftHanded").asBoolean() && ida.path("haveClinician").asBoolean());
    // None of these saves may start another home activity.
    assertNull(started(HOME));
    // a wrong current password, and the screen left before the answer: nothing calls the gone screen
    settings.navigateToMainSettingsScreen(false);
    ShadowLooper.idleMainLooper();
    activity.findViewById(R.id.changePasswordButton).performClick();
    ShadowLooper.idleMainLooper();
    ((TextView) activity.findViewById(R.id.currentPasswordEdit)).setText("wrong1");
    ((TextView) activity.findViewById(R.id.newPasswordEdit)).setText("secret2");
    ((TextView) activity.findViewById(R.id.repeatPasswordEdit)).setText("secret2");
    java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
    Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
    // Exceptions thrown on this thread are collected into the list instead of ending the test.
    Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
    StubServer server = StubServer.shared();
    try {
      // The save is clicked and the screen left while this thread holds the server object's
      // monitor. The answer is then handled during the sleep and idle that follow the block.
      synchronized (server) {
        activity.findViewById(R.id.changePasswordSaveButton).performClick();
        // Waits until the change-password request has reached the server.
        await(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("password/change")));
        settings.navigateToMainSettingsScreen(false);
        ShadowLooper.idleMainLooper();
      }
      // Half a second of real time lets the answer come back before the looper is idled to deliver
      // it.
      Thread.sleep(500);
      ShadowLooper.idleMainLooper();
    } finally {
      Thread.currentThread().setUncaughtExceptionHandler(before);
    }
    // Handling the answer after the screen was left must throw nothing.
    assertEquals(java.util.Collections.emptyList(), uncaught);
    // passwords travel in the request body, not in the address
    assertTrue(server.calls.stream().filter(c -> c.path.endsWith("password/change") || c.path.endsWith("/therapists"))
        .noneMatch(c -> c.query.containsKey("oldPassword") || c.query.containsKey("newPassword") || c.query.containsKey("password")));
  }

  /**
   * Reads the user currently held in UserStore's subject.
   */
  private static User held() { return UserStore.instance.getSubject().getValue().getUser().getResponse(); }

  /** An account-info save with the token revoked logs out and stores nobody again: the sign-up host shows Landing. */
  @Test
  public void revokedTokenLogsOutAndTheLauncherShowsLoginAgain() throws Exception {
    StubServer server = StubServer.shared();
    ObjectNode fay = server.addPatient("fay@example.com", "secret1");
    PatientHomeActivity activity = home(fay);
    // Only the server revokes the token; the app still holds it and sends it with the save.
    server.tokens.remove(row().getAccessToken());
    activity.findViewById(R.id.editAccountInfoButton).performClick();
    ShadowLooper.idleMainLooper();
    ((TextView) activity.findViewById(R.id.accountNameEdit)).setText("Fay R.");
    java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
    Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
    Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
    activity.findViewById(R.id.accountSaveButton).performClick();
    Intent[] next = new Intent[1];
    try {
      // The save with the revoked token is expected to send the user to the sign-up host.
      await(() -> (next[0] = started(PatientSignUpActivity.class.getName())) != null);
      Thread.sleep(500); // the save's own answers come after the logout
      ShadowLooper.idleMainLooper();
    } finally {
      Thread.currentThread().setUncaughtExceptionHandler(before);
    }
    assertEquals(java.util.Collections.emptyList(), uncaught);
    // Either no toast was shown, or the latest one has text.
    assertTrue(ShadowToast.shownToastCount() == 0 || ShadowToast.getTextOfLatestToast() != null);
    PatientSignUpActivity host = Robolectric.buildActivity(PatientSignUpActivity.class, next[0]).setup().get();
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    assertTrue(host.getScreen() instanceof LandingScreen);
    assertNull(started(HOME));
    assertNull(row());
    // The logout must also clear the user held in memory and the stored access token.
    assertNull(UserStore.instance.getSubject().getValue().getUser());
    assertNull(CtPreferences.INSTANCE.getInstance().getString("AccessToken").get());
    // The server refused the save, so the nickname must be unchanged.
    assertNotEquals("Fay R.", fay.path("nickname").asText());
  }

  @Test
  public void restartWhileSignedInSkipsLoginAndLoadsAppData() throws Exception {
    StubServer server = StubServer.shared();
    server.addPatient("gus@example.com", "secret1");
    // resourceURL points at the stub server, so the app-data load at start fetches its resources
    // from it.
    server.appData.put("resourceURL", server.baseUrl() + "resources/");
    login("gus@example.com", "secret1");
    await(() -> started(HOME) != null);
    // Dropping the in-memory user and starting the layer again makes it reload the user from what
    // is stored.
    UserStore.Companion.nullifyCurrentUser();
    LoggedInClusterTest.startUserLayerOnce(false);
    await(() -> UserStore.instance.getSubject().getValue().getUser() != null);
    // With a user already stored, the start is expected to skip login and open home, with app data
    // loaded.
    StartTest.start();
    await(() -> started(HOME) != null && GlobalAppData.instance.getAppData() != null);
  }
}
