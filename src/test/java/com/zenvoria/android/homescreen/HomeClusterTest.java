/*
 * Checks the home card built from the stub server's next-activity data, a settings switch and the
 * card's buttons. patient makes a logged-in account with one schedule entry per given kind. card
 * builds a fresh home and returns its card fragment after draining any started activities. started
 * waits for the next started activity, pops it and checks its class. Each card call replaces the
 * home field, so started looks at the most recent home.
 */
package com.zenvoria.android.homescreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.homescreen.data.*;
import com.zenvoria.android.homescreen.screen.*;
import com.zenvoria.android.homescreen.widget.DayIndicatorView;
import com.zenvoria.android.main.HomeworkInstructionsActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.parade.AssessmentParadeTest;
import com.zenvoria.android.parade.CurrencyParade;
import com.zenvoria.android.parade.CurrencyParadeTest;
import com.zenvoria.android.parade.ExerciseRun;
import com.zenvoria.stubserver.StubServer;
import com.zenvoria.android.task.TaskTypeCache;
import com.zenvoria.stubserver.HomeRoutes;
import java.time.LocalDate;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** D1, D2, B1: the home card from the server's next activity, a settings switch, the card's actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeClusterTest extends LoggedInClusterTest {
  private PatientHomeActivity home;

  /**
   * Schedule ids run from 1 in the order given, all with the picture naming task type; for example
   * "therapy" alone gives entry 1.
   */
  private ObjectNode patient(String email, String... schedule) throws Exception {
    ObjectNode p = StubServer.shared().addPatient(email, "pw");
    for (int i = 0; i < schedule.length; i++) HomeRoutes.schedule(p, i + 1, schedule[i], "naming_picture_tasks");
    logIn(p);
    return p;
  }

  /**
   * Waits for the card because the home fills its container after loading.
   */
  private Fragment card() throws Exception {
    home = ChangePasswordClusterTest.home();
    waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null);
    while (shadowOf(home).getNextStartedActivity() != null) ;
    return home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
  }

  /**
   * Waits because the start can follow asynchronous work; peek leaves the intent queued until the
   * wait ends, and get then takes it.
   */
  private Intent started(Class<?> c) throws Exception {
    waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
    Intent i = shadowOf(home).getNextStartedActivity();
    assertEquals(c.getName(), i.getComponent().getClassName());
    return i;
  }

  @Test
  public void cardAndWeekFollowTheNextActivityData() throws Exception {
    // sunday is the latest Sunday on or before today. getValue gives Monday 1 through Sunday 7, so
    // % 7 counts days since Sunday: Wednesday 3 goes back 3 days, and Sunday 7 gives 0.
    LocalDate today = LocalDate.now(), sunday = today.minusDays(today.getDayOfWeek().getValue() % 7);
    ObjectNode p = patient("week@example.com", "therapy");
    // Adds that Sunday as an active day, so the week shows one active day.
    p.withArray("days").add(sunday.toString());
    Fragment card = card();
    assertTrue(card instanceof HomeNormal01Fragment);
    assertEquals("1 active days this week", ((TextView) card.requireView().findViewById(R.id.messageText3)).getText().toString());
    // When today is that Sunday, the indicator shows today rather than a finished therapy day.
    assertEquals(today.equals(sunday) ? DayIndicatorView.DayType.TODAY : DayIndicatorView.DayType.DONE_THERAPY,
        ((DayIndicatorView) card.requireView().findViewById(R.id.sunday)).getDayType());
    // Changing the customer status on the server node and building a new home switches the card to
    // the subscribe variant.
    p.put("customerStatus", "trial");
    assertTrue(card() instanceof HomeSubscribe01Fragment);
  }

  @Test
  public void settingsDrawerSwitchReachesTheServer() throws Exception {
    ObjectNode p = patient("lefty@example.com");
    card();
    home.findViewById(R.id.settingsToolbarButton).performClick();
    home.findViewById(R.id.therapySettingsButton).performClick();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.useLeftHandedLayoutSwitch).performClick();
    // Waits until the account's isLeftHanded flag is true on the server.
    waitFor(() -> p.path("isLeftHanded").asBoolean());
  }

  @Test
  public void primaryActionStartsTheScheduledSession() throws Exception {
    // Registers the task type in the shared server only if its serialized list lacks it, so a
    // second run adds no duplicate.
    if (!StubServer.shared().tasks.taskTypes.toString().contains("\"naming_picture_tasks\"")) StubServer.shared().tasks.addTaskType(19, "naming_picture_tasks");
    // Empties the shared task type cache before this session starts.
    TaskTypeCache.getInstance(null).setTaskTypeList(Collections.emptyList());
    patient("start@example.com", "therapy");
    card().requireView().findViewById(R.id.primaryButton).performClick();
    assertEquals("naming_picture_tasks", started(HomeworkInstructionsActivity.class).getStringExtra("TASK_TYPE"));
    // The home finishes once it has started the session.
    assertTrue(home.isFinishing());
  }

  /** Deferred to the therapy session, the assessment is offered again once that session is played: Later is then "do later", Start starts it. */
  @Test
  public void assessmentIsDeferredToTheNextSessionOrDoneLater() throws Exception {
    // Assessment is schedule entry 1 and therapy entry 2, each holding one currency task.
    ObjectNode p = ExerciseRun.server().addPatient("later@example.com", "pw");
    HomeRoutes.scheduleTasks(p, 1, "assessment", CurrencyParadeTest.task(1));
    HomeRoutes.scheduleTasks(p, 2, "therapy", CurrencyParadeTest.task(1));
    logIn(p);
    // Counts the stored task responses first, so the summary check can expect exactly one more.
    int before = StubServer.shared().tasks.responses.size();
    // Later starts the home again with normal card data and marks the assessment's schedule entry
    // as deferred on the server.
    card().requireView().findViewById(R.id.secondaryButton).performClick();
    assertTrue(started(PatientHomeActivity.class).getParcelableExtra("MIXED_DATA") instanceof HomeNormal01Data);
    assertTrue(p.path("schedule").get(0).path("deferred").asBoolean());
    // Plays the therapy session from a new home, answers its currency task and finishes; the
    // summary expects one more stored response and 100%.
    CurrencyParade currency = ExerciseRun.play(ChangePasswordClusterTest.home(), CurrencyParade.class);
    CurrencyParadeTest.answer(currency, "3", "5");
    currency.findViewById(R.id.btnNext).performClick();
    AssessmentParadeTest.summary(currency, before + 1, "100%", R.string.action_finish);
    // Once that session is played, Later yields the second kind of normal data instead, and Start
    // then records a session for schedule entry 1, the assessment.
    card().requireView().findViewById(R.id.secondaryButton).performClick();
    assertTrue(started(PatientHomeActivity.class).getParcelableExtra("MIXED_DATA") instanceof HomeNormal02Data);
    card().requireView().findViewById(R.id.primaryButton).performClick();
    // Waits for the second session, which must belong to schedule id 1.
    waitFor(() -> p.withArray("sessions").size() == 2);
    assertEquals(1, p.withArray("sessions").get(1).get("scheduleId").asInt());
  }
}
