/*
 * Drives login from the launcher's Welcome screen against the shared stub server. It covers
 * analytics, a successful login with stored user and synced settings, refused input, forgotten
 * password, MFA, and a clinician account in the patient edition. The static helpers await,
 * started, row and login are reused by SessionClusterTest through a static import. The user layer
 * is started before each test and signed out after it, so row() begins each test as null.
 */
package com.zenvoria.android.main.features.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.app.CtPreferences;
import com.zenvoria.android.main.app.GlobalData;
import com.zenvoria.android.main.app.SharedPrefsHelperProvider;
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder;
import com.zenvoria.android.main.features.alert.AlertKey;
import com.zenvoria.android.main.features.login.mfa.MfaActivity;
import com.zenvoria.android.main.features.login.mismatchAccount.PatientAndClinicianMismatchScreen;
import com.zenvoria.android.main.features.login.screen.LoginScreen;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.features.user.Users;
import com.zenvoria.android.main.flow.DialogScreen;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.stubserver.StubServer;
import com.fasterxml.jackson.databind.node.ObjectNode;
import flow.Flow;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J05-J08, J27, J37, J39: login from the launcher's Welcome screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginClusterTest {
  /**
   * The home activity is matched by class-name string against the component of each started
   * intent.
   */
  static final String HOME = "com.zenvoria.android.homescreen.PatientHomeActivity";

  /**
   * Polls up to 400 times, sleeping 25 ms between passes, for about ten seconds of real time. Each
   * pass idles the main looper so that results posted from background threads are delivered. The
   * test fails if the condition never holds.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 400; i++, Thread.sleep(25)) { ShadowLooper.idleMainLooper(); if (done.getAsBoolean()) return; }
    fail();
  }

  /**
   * Drains the queue of started activities until one matches the name; every non-matching intent
   * it passes over is consumed and lost. It returns null once the queue is empty, so calling
   * started(HOME) twice after a single home start gives the intent first and null second.
   */
  static Intent started(String name) {
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
      if (i.getComponent().getClassName().equals(name)) return i;
    return null;
  }

  /**
   * Returns the logged-in user row, or null when there is none; executeAsOneOrNull throws if more
   * than one row matches.
   */
  static Users row() { return GlobalData.INSTANCE.getDatabaseInstance().getUserQueries().logged_in_user().executeAsOneOrNull(); }

  /** Launcher -> Welcome -> login, with the fields typed and Next tapped. */
  static PatientSignUpActivity login(String user, String password) {
    // Clearing the flag routes the start through Welcome, which holds the login button.
    CtPreferences.hasSeenWelcome().set(false);
    PatientSignUpActivity host = StartTest.start();
    ((View) host.getScreen()).findViewById(R.id.welcome_login).performClick();
    ShadowLooper.idleMainLooper();
    View screen = (View) host.getScreen();
    ((TextView) screen.findViewById(R.id.login_user_edit)).setText(user);
    ((TextView) screen.findViewById(R.id.login_password_edit)).setText(password);
    // This does not wait after Next; each caller awaits the outcome it expects.
    screen.findViewById(R.id.next_button).performClick();
    return host;
  }

  /** Before App.onCreate (UserController.init) builds the network layer on the base URL. */
  @BeforeClass
  public static void server() throws Exception { StubServer.shared(); }

  @Before
  public void start() throws Exception { LoggedInClusterTest.startUserLayerOnce(true); }

  /**
   * Signing out after each test leaves the next one with no stored user.
   */
  @After
  public void signOut() { LoggedInClusterTest.signOut(); }

  /** J40: with the Play Store present at start, a login is sent to analytics. */
  @Test
  public void loginIsSentToAnalytics() throws Exception {
    android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
    store.packageName = "com.android.vending";
    // The store package is installed before the analytics helper is initialised below, so it is
    // already present when the helper starts up.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    com.zenvoria.android.util.FirebaseAnalyticsHelper.Companion.initApplicationContext((com.zenvoria.android.main.app.App) RuntimeEnvironment.getApplication());
    StubServer.shared().addPatient("stats@example.com", "secret1");
    login("stats@example.com", "secret1");
    await(() -> started(HOME) != null);
    // The login is expected to have been logged under the event name ct_login.
    assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.contains("ct_login"));
  }

  @Test
  public void patientLogsInReachesHomeWithUserStoredAndSettingsSynced() throws Exception {
    StubServer server = StubServer.shared();
    // addPatient returns the patient's JSON node; editing it here changes the preferences the
    // server will send back.
    ObjectNode ann = server.addPatient("ann@example.com", "secret1");
    ((ObjectNode) ann.get("preferences")).put("repeat_instr_count", "3").put("audio_speed", "0.8");
    server.postSignupAudio.put("greeting_path", "/a/greeting.mp3");
    login("ann@example.com", "secret1");
    await(() -> started(HOME) != null);
    Users u = row();
    assertEquals("ann@example.com", u.getEmail());
    // server.tokens maps each issued token to a user id, so the stored token must be one the
    // server issued for this patient.
    assertEquals(ann.get("id").asLong(), (long) server.tokens.get(u.getAccessToken()));
    // The repeat count is sent as the string "3" and read back as the integer 3, while the audio
    // speed stays the string "0.8".
    await(() -> PostSignUpDataHolder.Companion.getInstance().getPostSignUpData() != null
        && SharedPrefsHelperProvider.Companion.getInstance().getRepeatVoiceInstructionsCount() == 3
        && "0.8".equals(SharedPrefsHelperProvider.Companion.getInstance().getAudioSpeed()));
    // The push token the app holds is expected to have reached the patient's record on the server.
    assertEquals(SharedPrefsHelperProvider.Companion.getInstance().getFireBaseToken(), ann.path("pushToken").asText());
  }

  @Test
  public void emptyFieldAndWrongPasswordAreRefused() throws Exception {
    StubServer.shared().addPatient("bob@example.com", "secret1");
    PatientSignUpActivity host = login("bob@example.com", "");
    // An empty password brings up the error label on the login screen itself.
    assertEquals(View.VISIBLE, ((View) host.getScreen()).findViewById(R.id.login_screen_error_label).getVisibility());
    View screen = (View) host.getScreen();
    ((TextView) screen.findViewById(R.id.login_password_edit)).setText("wrong");
    screen.findViewById(R.id.next_button).performClick();
    // A wrong password leaves a dialog screen carrying an AlertKey on top of the Flow history.
    await(() -> ((DialogScreen) Flow.get(host).getHistory().top()).getDialogKey() instanceof AlertKey);
    // A refused login stores no user.
    assertNull(row());
  }

  @Test
  public void forgotPasswordKnownAndUnknownEmail() throws Exception {
    StubServer.shared().addPatient("cy@example.com", "secret1");
    // The typed email is unknown to the server, and the forgot popup is tagged with that email.
    PatientSignUpActivity host = login("nobody@example.com", "x");
    ((View) host.getScreen()).findViewById(R.id.login_forgot).performClick();
    ShadowLooper.idleMainLooper();
    DialogFragment popup = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("nobody@example.com");
    View send = popup.requireView().findViewById(R.id.forgot_password_send_button);
    send.performClick();
    TextView email = popup.requireView().findViewById(R.id.forgot_email_edit);
    // getError() can be null; String.valueOf turns that into "null", so the comparison simply
    // fails until the error text is set.
    await(() -> host.getString(R.string.error_reset_no_account).equals(String.valueOf(
        ((com.google.android.material.textfield.TextInputLayout) popup.requireView().findViewById(R.id.forgot_email_layout)).getError())));
    email.setText("cy@example.com");
    send.performClick();
    // A fragment tagged javaClass appearing is taken as the sign that a reset for the known email
    // went through.
    await(() -> host.getSupportFragmentManager().findFragmentByTag("javaClass") != null);
  }

  @Test
  public void mfaRefusesWrongCodeAndLetsInOnlyAfterTheRightOne() throws Exception {
    StubServer server = StubServer.shared();
    // MFA codes are keyed by the patient id as text, so only this patient's login asks for a code.
    server.mfaCodes.put(server.addPatient("dee@example.com", "secret1").get("id").asText(), "123456");
    login("dee@example.com", "secret1");
    // A one-element array lets the lambda hand the matched intent back out.
    Intent[] mfa = new Intent[1];
    await(() -> (mfa[0] = started(MfaActivity.class.getName())) != null);
    MfaActivity activity = Robolectric.buildActivity(MfaActivity.class, mfa[0]).setup().get();
    TextView code = activity.findViewById(R.id.mfa_code_edit);
    code.setText("000000");
    activity.findViewById(R.id.mfa_submit_button).performClick();
    await(() -> ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.mfa_code_layout)).getError() != null);
    // A wrong code must not store the user.
    assertNull(row());
    code.setText("123456");
    activity.findViewById(R.id.mfa_submit_button).performClick();
    // The right code finishes the MFA activity, starts home and stores the user row.
    await(() -> activity.isFinishing() && started(HOME) != null && row() != null);
  }

  @Test
  public void clinicianAccountInPatientEditionReachesMismatchScreen() throws Exception {
    StubServer.shared().addClinician("eve@example.com", "secret1");
    PatientSignUpActivity host = login("eve@example.com", "secret1");
    // A clinician account logging in to the patient edition is expected to end on the mismatch
    // screen and store no user.
    await(() -> host.getScreen() instanceof PatientAndClinicianMismatchScreen);
    assertNull(row());
  }
}
