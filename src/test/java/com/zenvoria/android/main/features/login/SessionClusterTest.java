package com.zenvoria.android.main.features.login;

import static com.zenvoria.android.main.features.login.LoginClusterTest.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.zenvoria.android.homescreen.PatientHomeActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.app.CtPreferences;
import com.zenvoria.android.main.data.network.values.GlobalAppData;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.features.user.UserEntity;
import com.zenvoria.android.main.features.user.UserStore;
import com.zenvoria.android.main.features.landing.LandingScreen;
import com.zenvoria.android.main.features.welcome.WelcomeScreen;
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

/** J10, J11, J39: logout (from the settings drawer, forced), staying signed in across a restart, profile edit. */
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
    login(patient.get("email").asText(), "secret1");
    Intent[] home = new Intent[1];
    await(() -> (home[0] = started(HOME)) != null && row() != null);
    return Robolectric.buildActivity(PatientHomeActivity.class, home[0]).setup().get();
  }

  @Test
  public void logoutFromTheSettingsDrawerClearsTokenAndRowAndShowsLogin() throws Exception {
    StubServer server = StubServer.shared();
    PatientHomeActivity activity = home(server.addPatient("hal@example.com", "secret1"));
    String token = row().getAccessToken();
    activity.findViewById(R.id.settingsLogoutButton).performClick();
    ShadowLooper.idleMainLooper();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(() -> row() == null && !server.tokens.containsKey(token) && CtPreferences.INSTANCE.getInstance().getString("AccessToken").get() == null);
    Intent next = started(PatientSignUpActivity.class.getName());
    PatientSignUpActivity host = Robolectric.buildActivity(PatientSignUpActivity.class, next).setup().get();
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    assertTrue(host.getScreen() instanceof LandingScreen);
  }

  @Test
  public void profileEditInTheSettingsDrawerReachesServerAndStore() throws Exception {
    ObjectNode ida = StubServer.shared().addPatient("ida@example.com", "secret1");
    PatientHomeActivity activity = home(ida);
    activity.findViewById(R.id.editAccountInfoButton).performClick();
    ShadowLooper.idleMainLooper();
    ((TextView) activity.findViewById(R.id.accountNameEdit)).setText("Ida B");
    activity.findViewById(R.id.accountSaveButton).performClick();
    await(() -> "Ida B".equals(ida.path("nickname").asText())
        && "Ida B".equals(UserStore.instance.getSubject().getValue().getUser().getResponse().nickname()));
  }

  @Test
  public void revokedTokenLogsOutAndTheLauncherShowsLoginAgain() throws Exception {
    StubServer server = StubServer.shared();
    server.addPatient("fay@example.com", "secret1");
    login("fay@example.com", "secret1");
    await(() -> started(HOME) != null);
    server.tokens.remove(row().getAccessToken());
    UserEntity.Companion.getInstance().fetchCurrentUser().toBlocking().first();
    await(() -> row() == null && UserStore.instance.getSubject().getValue().getUser() == null);
    CtPreferences.hasSeenWelcome().set(false);
    assertTrue(StartTest.start().getScreen() instanceof WelcomeScreen);
  }

  @Test
  public void restartWhileSignedInSkipsLoginAndLoadsAppData() throws Exception {
    StubServer server = StubServer.shared();
    server.addPatient("gus@example.com", "secret1");
    server.appData.put("resourceURL", server.baseUrl() + "resources/");
    login("gus@example.com", "secret1");
    await(() -> started(HOME) != null);
    UserStore.Companion.nullifyCurrentUser();
    LoggedInClusterTest.startUserLayerOnce(false);
    await(() -> UserStore.instance.getSubject().getValue().getUser() != null);
    StartTest.start();
    await(() -> started(HOME) != null && GlobalAppData.instance.getAppData() != null);
  }
}
