/*
 * Drives the clinician edition of the sign-up activity and the reflectively loaded add-patient
 * wizard against the shared stub server. Each test sets the "zenvoria.edition" system property
 * before starting the app. The @After clears that property, logs out any user left in UserStore
 * and waits for CTUser to lose its id. Helpers idle the main looper in real time, because server
 * answers arrive on other threads. Fields are filled by setting text directly, except email, which
 * goes through focus changes so its check runs. addPatientInSixSteps is public so other tests can
 * reuse the wizard walk.
 */
package com.zenvoria.android.main.features.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.features.user.UserStore;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.stubserver.StubServer;

import java.util.concurrent.TimeUnit;

import com.zenvoria.android.main.features.user.LoggedInClusterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J23: a clinician signs up; J24: a clinician adds a patient (its walk from the client list: AdvancedModeClusterTest). */
@RunWith(RobolectricTestRunner.class)
public class ClinicianSignupClusterTest {
  /**
   * Fully qualified name of the add-patient wizard activity, loaded with Class.forName in
   * addPatientWizard.
   */
  private static final String PBC = "com.zenvoria.android.main.features.signup.patientByClinician.PatientByClinicianSignupActivity";

  /** The user stays in the static store: the app's logout ends it, so the next test's patient edition meets no clinician. */
  @Before
  public void freshUserLayer() throws Exception {
    LoggedInClusterTest.startUserLayerOnce(true);
  }

  @After
  public void patientEdition() throws Exception {
    // Logs out only when the store still holds a user, then waits until CTUser has no id so the
    // next test starts signed out.
    UserStore.State state = UserStore.instance.getSubject().getValue();
    if (state != null && state.getUser() != null) new SignupController().logout();
    LoggedInClusterTest.waitFor(() -> com.zenvoria.android.user.CTUser.getInstance().getUserId() == null);
    // Without this, the edition chosen by one test would carry over to the next.
    System.clearProperty("zenvoria.edition");
  }

  private static void idle() {
    // Advances the main looper by two seconds so delayed tasks run, then runs anything those tasks
    // posted.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    ShadowLooper.idleMainLooper();
  }

  /**
   * Sets text without moving focus, so checks that fire on focus loss do not run; email() covers
   * that case.
   */
  private static void type(View root, int id, String text) {
    ((TextView) root.findViewById(id)).setText(text);
  }

  /**
   * Fails with both class names if the flow is on a different screen than expected. Otherwise
   * returns the current screen as a View.
   */
  private static View screen(PatientSignUpActivity host, String name) {
    assertEquals(name, host.getScreen().getClass().getSimpleName());
    return (View) host.getScreen();
  }

  /** Welcome → account type → details → account; the screen is left on the account page. */
  private static View accountPage(PatientSignUpActivity host) {
    ((View) host.getScreen()).findViewById(R.id.welcome_signup).performClick();
    idle();
    screen(host, "AccountTypeScreen").findViewById(R.id.signup_account_type_clinician).performClick();
    idle();
    View info = screen(host, "ClinicianInfoScreen");
    type(info, R.id.signup_demographics_first_name_edit, "Ada");
    type(info, R.id.signup_demographics_last_name_edit, "Lee");
    type(info, R.id.signup_additional_info_phone_edit, "5550100");
    ((Spinner) info.findViewById(R.id.signup_clinician_details_role_spinner)).setSelection(1);
    // Idles so the role spinner's selection reaches its listener before Next is clicked.
    idle();
    info.findViewById(R.id.nextButton).performClick();
    idle();
    return screen(host, "ClinicianAccountScreen");
  }

  private static void email(View account, String email) throws Exception {
    EditText edit = account.findViewById(R.id.signup_account_email_edit);
    // Focus goes to the email field and then moves to the password field, so the email field's
    // focus-loss check runs. The sleep gives the server's answer, which comes on another thread,
    // time to arrive before idle() delivers it.
    edit.requestFocus();
    edit.setText(email);
    account.findViewById(R.id.signup_account_password_edit).requestFocus();
    Thread.sleep(300);
    idle();
  }

  @Test
  public void newClinicianSignsUpAndReachesHome() throws Exception {
    System.setProperty("zenvoria.edition", "clinician");
    StubServer.shared();
    PatientSignUpActivity host = StartTest.start();
    View account = accountPage(host);
    email(account, "ada@clinic.example");
    type(account, R.id.signup_account_password_edit, "Secret1!");
    ((CheckBox) account.findViewById(R.id.signup_account_eula_checkbox)).setChecked(true);
    // until() gives up silently after 5 s, so the assertion that follows is what reports a Next
    // that never enabled.
    until(() -> account.findViewById(R.id.nextButton).isEnabled());
    assertTrue(account.findViewById(R.id.nextButton).isEnabled());
    account.findViewById(R.id.nextButton).performClick();
    idle();
    View practice = screen(host, "ClinicianLeadSourceScreen");
    ((Spinner) practice.findViewById(R.id.signup_clinician_leadsource_setting_spinner)).setSelection(2);
    type(practice, R.id.signup_clinician_leadsource_address_edit, "1 Main St");
    type(practice, R.id.signup_clinician_leadsource_zip_code_edit, "02139");
    idle();
    practice.findViewById(R.id.next_button).performClick();
    // Finishing sign-up starts a new activity rather than pushing a screen, so the test waits for
    // a started intent and reads its target class.
    until(() -> shadowOf(host).peekNextStartedActivity() != null);
    Intent home = shadowOf(host).getNextStartedActivity();
    assertEquals("com.zenvoria.android.advancedmode.AdvancedModeActivity", home.getComponent().getClassName());
  }

  @Test
  public void nextStaysOffUntilEmailPasswordAndEulaAreGood() throws Exception {
    System.setProperty("zenvoria.edition", "clinician");
    // Pre-registers this address so the server reports it as taken.
    StubServer.shared().addClinician("taken@clinic.example", "x");
    View account = accountPage(StartTest.start());
    View next = account.findViewById(R.id.nextButton);
    // Walks the Next button through its rules. A malformed email keeps it off, and so does a taken
    // email. A new email with a password and the EULA checked turns it on. A blank password " "
    // turns it off, and so does unchecking the EULA. The asserts after type() and setChecked do
    // not idle, so the button's state must change on the edit itself.
    email(account, "not-an-email");
    type(account, R.id.signup_account_password_edit, "Secret1!");
    ((CheckBox) account.findViewById(R.id.signup_account_eula_checkbox)).setChecked(true);
    idle();
    assertFalse(next.isEnabled());
    email(account, "taken@clinic.example");
    assertFalse(next.isEnabled());
    email(account, "new@clinic.example");
    assertTrue(next.isEnabled());
    type(account, R.id.signup_account_password_edit, " ");
    assertFalse(next.isEnabled());
    type(account, R.id.signup_account_password_edit, "Secret1!");
    ((CheckBox) account.findViewById(R.id.signup_account_eula_checkbox)).setChecked(false);
    assertFalse(next.isEnabled());
  }

  private static Activity addPatientWizard() throws Exception {
    StubServer s = StubServer.shared();
    // addClinician returns the account JSON, whose "id" the token below is issued for.
    long id = s.addClinician("owner@clinic.example", "pw").get("id").asLong();
    Thread.sleep(500);
    idle();
    // Logs the app in as this clinician by pushing a token straight into the store's subject, with
    // no login screens.
    UserStore.instance.getSubject().onNext(new UserStore.State(s.issueToken(id), null));
    // setup() takes the wizard through create, start and resume so its first step is on screen.
    return Robolectric.buildActivity(Class.forName(PBC).asSubclass(Activity.class)).setup().get();
  }

  /** Next, then waits for the following step (or the end). */
  private static void next(Activity a) throws Exception {
    FragmentManager fm = ((FragmentActivity) a).getSupportFragmentManager();
    // The back stack depth before the click tells whether a new step was pushed. A finishing
    // activity marks the last step, which pushes nothing.
    int steps = fm.getBackStackEntryCount();
    a.findViewById(R.id.nextButton).performClick();
    until(() -> fm.getBackStackEntryCount() != steps || a.isFinishing());
  }

  /** Idles until done (the server's answers come on other threads), for at most 5 s. */
  private static void until(java.util.function.BooleanSupplier done) throws Exception {
    // At most 50 rounds of 100 ms, which is 5 s. The loop stops as soon as done holds and never
    // throws on timeout.
    for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      idle();
    }
  }

  /** J24: the six steps of the add-patient wizard for a new username, to the wizard's OK; re-created after the first, it keeps what that step entered. */
  public static void addPatientInSixSteps(ActivityController<? extends Activity> wizard, String username) throws Exception {
    type(wizard.get().findViewById(android.R.id.content), R.id.pbc_username_edit, username);
    type(wizard.get().findViewById(android.R.id.content), R.id.pbc_password_edit, "Secret1!");
    next(wizard.get());
    // Recreates the wizard as a configuration change would. From here on only the new instance a
    // is used, since the old one is destroyed.
    Activity a = wizard.recreate().get();
    type(a.findViewById(android.R.id.content), R.id.age_edit, "70");
    ((Spinner) a.findViewById(R.id.gender_spinner)).setSelection(2);
    ((Spinner) a.findViewById(R.id.education_spinner)).setSelection(3);
    idle();
    next(a);
    // This step's answers are built at runtime with plain integer ids. Waiting for id 1 means the
    // answers have arrived, and check(1) selects that answer through its parent group.
    until(() -> a.findViewById(1) != null);
    ((RadioGroup) a.findViewById(1).getParent()).check(1);
    next(a);
    ((CheckBox) ((ViewGroup) a.findViewById(R.id.selectables_container_first)).getChildAt(0)).setChecked(true);
    next(a);
    until(() -> a.findViewById(1) != null);
    ((RadioGroup) a.findViewById(1).getParent()).check(1);
    next(a);
    ((CheckBox) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.contentContainer)).getChildAt(0)).getChildAt(0)).setChecked(true);
    next(a);
    // The wizard reports success through its result, carrying the new username under
    // NEWLY_ADDED_PATIENT_USERNAME_TAG.
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    assertEquals(username, shadowOf(a).getResultIntent().getStringExtra("NEWLY_ADDED_PATIENT_USERNAME_TAG"));
  }

  @Test
  public void ageOutOfRangeIsRefused() throws Exception {
    Activity a = addPatientWizard();
    type(a.findViewById(android.R.id.content), R.id.pbc_username_edit, "agecheck");
    type(a.findViewById(android.R.id.content), R.id.pbc_password_edit, "Secret1!");
    next(a);
    EditText age = a.findViewById(R.id.age_edit);
    age.setText("");
    // Appends one character at a time, as typing would, so the field's filtering sees each
    // keystroke. The "1" that would make 151 is dropped, leaving "15".
    for (char c : "151".toCharArray()) age.append(String.valueOf(c));
    assertEquals("15", age.getText().toString());
  }
}
