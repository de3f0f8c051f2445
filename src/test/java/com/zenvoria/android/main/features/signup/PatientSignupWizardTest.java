/*
 * Walks a new patient through the real sign-up screens in landscape, from Welcome to the patient
 * home, against the shared stub server. Before each test it starts the user layer, clears the
 * seen-welcome flag and launches the sign-up activity into the static host. After each test it
 * drains the main looper and signs out. tap() is the step primitive: it clicks and then polls
 * until a different screen object of the named class is showing. contacts() leads both tests to
 * the contacts page, and assessmentIntro is public and static so other tests can start from the
 * end of sign-up.
 */
package com.zenvoria.android.main.features.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.app.CtPreferences;
import com.zenvoria.android.main.features.signup.disorder.DisorderDetailScreen;
import com.zenvoria.android.main.features.signup.disorder.DisorderSelectorScreen;
import com.zenvoria.android.main.features.signup.since.SinceScreen;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.android.user.CTUser;
import com.zenvoria.stubserver.StubServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J12-J22: a new patient walks the wizard from Welcome to the patient home (J15: Dementia with a stage, Stroke with a side); J14, J17: bad input is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PatientSignupWizardTest {
  /**
   * Static so that the static helpers, including assessmentIntro called from other test classes,
   * act on whichever activity was launched last.
   */
  private static PatientSignUpActivity host;

  @Before
  public void signedOut() throws Exception {
    StubServer.shared();
    LoggedInClusterTest.startUserLayerOnce(true);
    CtPreferences.hasSeenWelcome().set(false);
    host = StartTest.start();
  }

  @After
  public void drain() throws Exception {
    // Idles repeatedly until the main looper reports no queued work, so this test's pending tasks
    // run before sign-out and not after it.
    LoggedInClusterTest.waitFor(() -> { ShadowLooper.idleMainLooper(); return shadowOf(Looper.getMainLooper()).isIdle(); });
    LoggedInClusterTest.signOut();
  }

  /** Taps [id] and waits for a new screen [next]. */
  private static View tap(int id, String next) throws Exception {
    ShadowLooper.idleMainLooper(); // lets a debounced button take taps again
    // Compares screen identity as well as class name. Consecutive DisorderDetailScreen steps share
    // a class, so the name alone would match at once.
    Object before = host.getScreen();
    ((View) before).findViewById(id).performClick();
    LoggedInClusterTest.waitFor(() -> host.getScreen() != before && host.getScreen().getClass().getSimpleName().equals(next));
    return (View) host.getScreen();
  }

  /** Welcome, account type, language (the account is made), skills, conditions, since: the contacts page. */
  private static View contacts() throws Exception {
    tap(R.id.welcome_signup, "AccountTypeScreen");
    View language = tap(R.id.signup_account_type_patient, "LanguageScreen");
    assertEquals(View.GONE, language.findViewById(R.id.logoutButton).getVisibility()); // no account yet
    RecyclerView list = language.findViewById(R.id.language_list);
    LoggedInClusterTest.waitFor(() -> list.getAdapter() != null);
    // The list is measured and laid out by hand so the RecyclerView creates its child views.
    // Without this, getChildAt(0) would be null.
    list.measure(1000, 1000);
    list.layout(0, 0, 1000, 1000);
    list.getChildAt(0).performClick();
    View skills = tap(R.id.nextButton, "SkillScreen");
    // Skills start with Next disabled and an error already set, until one is picked.
    assertFalse(skills.findViewById(R.id.nextButton).isEnabled());
    assertEquals(View.VISIBLE, skills.findViewById(R.id.logoutButton).getVisibility());
    assertEquals("You must select an option", ((TextView) skills.findViewById(R.id.signup_skill_error)).getError().toString());
    ((ViewGroup) skills.findViewById(R.id.skillsContainer)).getChildAt(0).performClick();
    DisorderSelectorScreen selector = (DisorderSelectorScreen) tap(R.id.nextButton, "DisorderSelectorScreen");
    // Checkboxes are picked by position in the left column.
    CheckBox concussion = (CheckBox) selector.checkboxContainerLeft.getChildAt(2);
    concussion.setChecked(true);
    concussion.setChecked(false); // unchecked again, so it is not sent
    ((CheckBox) selector.checkboxContainerLeft.getChildAt(3)).setChecked(true); // Dementia
    ((CheckBox) selector.checkboxContainerLeft.getChildAt(6)).setChecked(true); // Stroke
    DisorderDetailScreen detail = (DisorderDetailScreen) tap(R.id.next_button, "DisorderDetailScreen");
    ((CheckBox) detail.container.getChildAt(0)).setChecked(true);
    for (int choice : new int[] {1, 0}) { // the stage Middle, then the side Left side
      // Each submit brings a new DisorderDetailScreen instance, which tap() tells apart from the
      // previous one by identity.
      detail = (DisorderDetailScreen) tap(R.id.submit, "DisorderDetailScreen");
      ((RadioButton) detail.getRadioGroup().getChildAt(choice)).setChecked(true);
    }
    SinceScreen since = (SinceScreen) tap(R.id.submit, "SinceScreen");
    ((RadioButton) since.sinceContainerFirst.getChildAt(0)).setChecked(true);
    return tap(R.id.nextButton, "ContactsScreen");
  }

  /** From Welcome, a new patient with no therapist to the assessment intro: its Start, once enabled (the home: B4 in SummaryScreensTest). */
  public static View assessmentIntro(PatientSignUpActivity launched) throws Exception {
    host = launched;
    // Declines the therapist question so the flow goes on to the lead source page.
    contacts().findViewById(R.id.therapist_negative_button).performClick();
    View lead = tap(R.id.nextButton, "LeadsourceScreen");
    ((Spinner) lead.findViewById(R.id.signup_leadsource_spinner)).setSelection(1);
    ((TextView) lead.findViewById(R.id.signup_leadsource_details_edit)).setText("Dr Lee");
    ((TextView) lead.findViewById(R.id.signup_additional_info_phone_edit)).setText("555 0100");
    tap(R.id.signup_leadsource_next, "AcceptEulaScreen");
    View intro = tap(R.id.next_button, "BaselineSecondScreen"); // the greeting and the explanation go on when their audio ends
    View start = intro.findViewById(R.id.signup_baseline_second_start_button);
    // Polls until Start is enabled rather than asserting it at once.
    LoggedInClusterTest.waitFor(start::isEnabled);
    return start;
  }

  @Test
  public void newPatientWalksFromWelcomeToHome() throws Exception {
    View start = assessmentIntro(host);
    // Reads the account the app created straight from the stub server, keyed by the signed-in
    // user's id.
    ObjectNode account = StubServer.shared().accounts.get(CTUser.getInstance().getUserId());
    assertTrue(account.get("acceptedEULA").asBoolean() && account.get("signupComplete").asBoolean());
    // findValuesAsText gathers every "name" field in document order. The server stores the
    // Dementia pick as "Alzheimer's disease", followed by the chosen stage and side, and the
    // unchecked concussion is absent.
    assertEquals(Arrays.asList("Alzheimer's disease", "Middle", "Left side"), account.get("diagnosis").get("disorders").findValuesAsText("name"));
    start.performClick();
    LoggedInClusterTest.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
    assertEquals("com.zenvoria.android.homescreen.PatientHomeActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void therapistEmailIsChecked() throws Exception {
    View contacts = contacts();
    // The positive answer reveals the therapist email and location fields.
    contacts.findViewById(R.id.therapist_positive_button).performClick();
    ((TextView) contacts.findViewById(R.id.signup_additional_info_clinician_email_edit)).setText("nope");
    ((TextView) contacts.findViewById(R.id.signup_additional_info_clinician_location_edit)).setText("Boston");
    TextView error = contacts.findViewById(R.id.clinicianEmailError);
    contacts.findViewById(R.id.nextButton).performClick();
    // An invalid email shows the error text and leaves the flow on ContactsScreen.
    LoggedInClusterTest.waitFor(() -> error.getVisibility() == View.VISIBLE);
    assertEquals("Please enter a valid email", error.getText().toString());
    assertTrue(host.getScreen() instanceof com.zenvoria.android.main.features.signup.contacts.ContactsScreen);
  }
}
