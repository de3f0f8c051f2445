/*
 * Drives the clinician advanced-mode home screen under Robolectric against the stub server, whose
 * patient JSON nodes the tests both seed and assert on. Setup creates a fresh clinician with
 * patients Ann and Bob, logs in through the launcher's login screen and builds
 * AdvancedModeActivity from the intent it started. Tests then click list rows by position, follow
 * started activities with next, reach dialogs with shown, and check both the screens and the
 * server nodes. Teardown logs out and clears the edition property.
 */
package com.zenvoria.android.advancedmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.advancedmode.clinician.patientList.email.PatientEmailActivity;
import com.zenvoria.android.advancedmode.clinician.removePatient.DialogPatientDeleteSuccessFragment;
import com.zenvoria.android.advancedmode.clinician.removePatient.RemovePatientActivity;
import com.zenvoria.android.advancedmode.clinician.transferToDirect.CanDoHomeworkActivity;
import com.zenvoria.android.advancedmode.clinician.transferToDirect.TransferActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.data.resource.ResourceBundleService;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.features.user.UserStore;
import com.zenvoria.android.user.CTUser;
import com.zenvoria.android.main.features.signup.ClinicianSignupClusterTest;
import com.zenvoria.stubserver.ClinicianRoutes;
import com.zenvoria.stubserver.StubServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A1-A8, A10: a clinician logged in from the launcher, in advanced mode against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedModeClusterTest extends LoggedInClusterTest {
  /**
   * The wizard activity is loaded by this name with Class.forName.
   */
  private static final String PBC = "com.zenvoria.android.main.features.signup.patientByClinician.PatientByClinicianSignupActivity";
  /**
   * These are the stub server's own nodes for the two patients, so assertions see the server's
   * changes directly.
   */
  private ObjectNode ann, bob;
  /**
   * Kept so tests can cycle the activity through pause and restart, which reloads the list.
   */
  private ActivityController<AdvancedModeActivity> home;
  private AdvancedModeActivity a;

  @Before
  public void logInClinician() throws Exception {
    // Set before any screen starts so the app runs in the clinician edition.
    System.setProperty("zenvoria.edition", "clinician");
    server = StubServer.shared();
    startUserLayerOnce(true);
    // System.nanoTime keeps every address unique on the shared server.
    ObjectNode doc = server.addClinician("doc" + System.nanoTime() + "@x.org", "pw");
    // put returns the same node, so ann is the patient record with its nickname set.
    ann = server.addPatient("ann" + System.nanoTime() + "@x.org", "pw").put("nickname", "Ann");
    bob = server.addPatient("bob" + System.nanoTime() + "@x.org", "pw").put("nickname", "Bob");
    ClinicianRoutes.assign(ann, doc);
    ClinicianRoutes.assign(bob, doc);
    bob.put("hasDoneHomework", true);
    PatientSignUpActivity host = StartTest.start();
    ((View) host.getScreen()).findViewById(R.id.welcome_login).performClick();
    // Lets the login screen replace the welcome screen before its fields are looked up.
    ShadowLooper.idleMainLooper();
    View login = (View) host.getScreen();
    ((TextView) login.findViewById(R.id.login_user_edit)).setText(doc.get("email").asText());
    ((TextView) login.findViewById(R.id.login_password_edit)).setText("pw");
    login.findViewById(R.id.next_button).performClick();
    // Login completes asynchronously; peek leaves the intent in place for getNextStartedActivity
    // below.
    waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
    a = (home = Robolectric.buildActivity(AdvancedModeActivity.class, shadowOf(host).getNextStartedActivity()).setup()).get();
    // There are eight rows once the list has loaded; the tests address rows by position, with
    // Bob's row at 7.
    waitFor(() -> list().getAdapter().getItemCount() == 8);
  }

  /** Logs the clinician out through the app before the edition changes: a Logout left waiting would take the next test's user. */
  @After
  public void patientEdition() throws Exception {
    // Skips the logout when a test has already logged out.
    if (CTUser.getInstance().getUserId() != null) CTUser.getInstance().logOut(false);
    waitFor(() -> CTUser.getInstance().getUserId() == null);
    System.clearProperty("zenvoria.edition");
  }

  private RecyclerView list() {
    RecyclerView list = a.findViewById(R.id.clientList);
    // Measured and laid out 4000px tall so every row is bound at once and child i is the row at
    // position i.
    list.measure(0, 0);
    list.layout(0, 0, 600, 4000);
    return list;
  }

  @Test
  public void newPatientFromTheWizardIsInTheReloadedList() throws Exception {
    // Row 0 starts the patient-by-clinician wizard.
    list().getChildAt(0).performClick();
    ActivityController<? extends Activity> wizard = Robolectric.buildActivity(Class.forName(PBC).asSubclass(Activity.class), shadowOf(a).getNextStartedActivity()).setup();
    String name = "new" + System.nanoTime();
    ClinicianSignupClusterTest.addPatientInSixSteps(wizard, name);
    // Cycling the activity reloads the list, which now holds the new patient as a ninth row.
    home.pause().stop().restart().start().resume();
    waitFor(() -> list().getAdapter().getItemCount() == 9);
    // The new row's position is not fixed, so all nine rows are searched; rows without a
    // patientName view are skipped.
    assertTrue(java.util.stream.IntStream.range(0, 9).mapToObj(i -> list().getChildAt(i).findViewById(R.id.patientName))
        .anyMatch(v -> v != null && name.equals(((TextView) v).getText().toString())));
  }

  @Test
  public void listSearchPickAndRemove() throws Exception {
    list().getChildAt(1).performClick();
    String carl = "carl" + System.nanoTime() + "@x.org";
    // Created on the server so the add dialog below finds these credentials.
    server.addPatient(carl, "pw2");
    Dialog add = ShadowDialog.getLatestDialog();
    ((EditText) add.findViewById(R.id.therapistUserId)).setText(carl);
    ((EditText) add.findViewById(R.id.therapistPassword)).setText("pw2");
    add.findViewById(R.id.doneButton).performClick();
    waitFor(() -> list().getAdapter().getItemCount() == 9);
    EditText search = list().findViewById(R.id.searchClients);
    // Only Ann matches "an", not Bob or Carl's address, leaving seven rows with Ann last.
    search.setText("an");
    waitFor(() -> list().getAdapter().getItemCount() == 7);
    View row = list().getChildAt(6);
    assertEquals("Ann", ((TextView) row.findViewById(R.id.patientName)).getText().toString());
    row.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Ann", ((TextView) a.findViewById(R.id.clientName)).getText().toString());
    row.findViewById(R.id.removePatient).performClick();
    RemovePatientActivity r = next(a, RemovePatientActivity.class);
    r.findViewById(R.id.nextButton).performClick();
    // Confirming removal returns RESULT_OK and clears Ann's clinicianId on the server.
    shown(r).findViewById(R.id.okButton).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
    assertFalse(ann.has("clinicianId"));
    home.pause().stop().restart().start().resume();
    waitFor(() -> list().getAdapter().getItemCount() == 8);
    // After the reload the removed patient is no longer selected, so the header is empty.
    assertEquals(0, ((TextView) a.findViewById(R.id.clientName)).length());
  }

  @Test
  public void clientSettingsReachServer() throws Exception {
    bob.put("isLeftHanded", true);
    // Compared by identity below to detect that the user store published a new value.
    Object held = UserStore.instance.getSubject().getValue();
    synchronized (server) { // the server answers nothing yet: a speed tapped before the speeds load is ignored
      list().getChildAt(7).performClick();
      waitFor(() -> a.findViewById(R.id.playTwice) != null);
      a.findViewById(R.id.slow).performClick();
    }
    waitFor(() -> UserStore.instance.getSubject().getValue() != held); // the applied switch refreshed the clinician
    assertEquals(bob.get("id").asLong(), (long) CTUser.getInstance().getCurrentPatient().id()); // the chosen client stays
    a.findViewById(R.id.playTwice).performClick();
    waitFor(() -> "2".equals(bob.path("preferences").path("repeat_instr_count").asText()));
    // The speed labels show once the speeds have loaded, so this tap on Slow is the one that
    // counts.
    waitFor(() -> ((TextView) a.findViewById(R.id.slow)).getText().toString().equals("Slow"));
    a.findViewById(R.id.slow).performClick();
    // Slow is stored on the server as speed 0.8.
    waitFor(() -> "0.8".equals(bob.path("preferences").path("audio_speed").asText()));
  }

  /** The dialog an activity shows under the app's shared tag, once it is there. */
  static View shown(FragmentActivity f) throws Exception {
    // Polls because the dialog fragment is added asynchronously; requireView would throw before it
    // has a view.
    waitFor(() -> f.getSupportFragmentManager().findFragmentByTag("javaClass") != null);
    return f.getSupportFragmentManager().findFragmentByTag("javaClass").requireView();
  }

  static <T extends Activity> T next(Activity from, Class<T> type) {
    Intent i = shadowOf(from).getNextStartedActivity();
    // Checks the class name first so a wrong screen fails with a clear message; the intent is
    // consumed.
    assertEquals(type.getName(), i.getComponent().getClassName());
    return Robolectric.buildActivity(type, i).setup().get();
  }

  static void touch(View v) {
    // Sends only a down event at (0,0), reaching the view's touch handling without a click.
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
  }

  @Test
  public void deleteFromTheActionRow() throws Exception {
    list().getChildAt(7).performClick();
    // With Bob selected, row 3 opens the dialog that holds the delete button.
    list().getChildAt(3).performClick();
    shown(a).findViewById(R.id.deleteButton).performClick();
    // The same tag is reused, so this waits for the success dialog to replace the confirmation.
    waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("javaClass") instanceof DialogPatientDeleteSuccessFragment);
    shown(a).findViewById(R.id.okButton).performClick();
    waitFor(() -> list().getAdapter().getItemCount() == 7);
    assertFalse(bob.has("clinicianId"));
  }

  @Test
  public void canDoHomeworkYesInvitesNoDischarges() throws Exception {
    list().getChildAt(7).findViewById(R.id.removePatient).performClick();
    // Peeked, not consumed, so the same intent can build the second CanDoHomeworkActivity for the
    // "no" path.
    Intent ask = shadowOf(a).peekNextStartedActivity();
    CanDoHomeworkActivity yes = next(a, CanDoHomeworkActivity.class);
    touch(yes.findViewById(R.id.transferPositiveButton));
    yes.findViewById(R.id.nextButton).performClick();
    PatientEmailActivity mail = next(yes, PatientEmailActivity.class);
    ((EditText) mail.findViewById(R.id.emailEdit)).setText("home@x.org");
    mail.findViewById(R.id.sendButton).performClick();
    shown(mail).findViewById(R.id.okButton).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(mail).getResultCode());
    // Activities built separately are not linked, so the email screen's result is handed back to
    // yes by hand, after which yes finishes.
    shadowOf(yes).receiveResult(shadowOf(yes).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    assertTrue(yes.isFinishing());
    assertEquals("home@x.org", bob.path("invitations").path(0).path("email").asText());
    // Inviting the patient keeps Bob with the clinician; answering no below discharges him.
    assertTrue(bob.has("clinicianId"));

    CanDoHomeworkActivity no = Robolectric.buildActivity(CanDoHomeworkActivity.class, ask).setup().get();
    touch(no.findViewById(R.id.transferNegativeButton));
    no.findViewById(R.id.nextButton).performClick();
    shown(no).findViewById(R.id.okButton).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(no).getResultCode());
    assertFalse(bob.has("clinicianId"));
  }

  @Test
  public void transferToDirectAccount() throws Exception {
    list().getChildAt(6).performClick();
    // Row 6 selects Ann; row 2 then starts the transfer.
    list().getChildAt(2).performClick();
    TransferActivity t = next(a, TransferActivity.class);
    t.findViewById(R.id.transferPositiveButton).performClick();
    t.findViewById(R.id.nextButton).performClick();
    ShadowLooper.idleMainLooper();
    ((EditText) t.findViewById(R.id.emailEdit)).setText("ann.home@x.org");
    // Runs main-looper tasks due within one second, letting delayed work after typing finish
    // before Next.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    t.findViewById(R.id.nextButton).performClick();
    waitFor(() -> t.findViewById(R.id.passwordEdit) != null);
    ((EditText) t.findViewById(R.id.passwordEdit)).setText("Secret1!");
    t.findViewById(R.id.nextButton).performClick();
    waitFor(() -> t.findViewById(R.id.close_button) != null);
    t.findViewById(R.id.close_button).performClick();
    assertEquals(AdvancedModeActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
    assertFalse(ann.has("clinicianId"));
    assertEquals("ann.home@x.org", ann.get("email").asText());
    // The server node now carries Ann's new email and password and no clinician.
    assertEquals("Secret1!", ann.get("password").asText());
  }

  @Test
  public void settingsDrawerChecksConnectionClearsCacheLogsOut() throws Exception {
    a.findViewById(R.id.settingsButton).performClick();
    a.findViewById(R.id.testConnectionButton).performClick();
    ShadowLooper.idleMainLooper();
    Dialog check = ShadowDialog.getLatestDialog();
    // The status text starts with "Available" once the stub server has answered the connection
    // check.
    waitFor(() -> String.valueOf(((TextView) check.findViewById(R.id.textServerStatus)).getText()).startsWith("Available"));
    check.findViewById(R.id.closeButton).performClick();
    Button clear = a.findViewById(R.id.clearCacheButton);
    clear.performClick();
    waitFor(() -> !clear.isEnabled() && clear.getText().equals(a.getString(R.string.reloading_resources)));
    Intent service = shadowOf(a.getApplication()).getNextStartedService();
    // Robolectric does not run started services, so the test builds ResourceBundleService from the
    // recorded intent and delivers one start command, which re-enables the button.
    Robolectric.buildService(ResourceBundleService.class, service).create().startCommand(0, 1);
    waitFor(clear::isEnabled);
    a.findViewById(R.id.settingsLogoutButton).performClick();
    ShadowLooper.idleMainLooper();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> CTUser.getInstance().getUserId() == null);
    // Logging out sends the app back to PatientSignUpActivity.
    assertEquals(PatientSignUpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }
}
