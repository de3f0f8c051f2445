/*
 * Plays assessment sessions through the shared exercise helpers and checks the feedback, summary
 * and baseline screens that follow, in both the patient and clinician editions. choice builds a
 * one-question subjective task, and answer picks its first choice. rightThenWrong plays two
 * currency tasks to the finish and follows the home to the given feedback screen. Each test counts
 * the server's stored responses first, so summary checks can expect an exact number more. The
 * clinician test sets the edition as a system property and clears it in a finally block.
 */
package com.zenvoria.android.homescreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.appcompat.app.AlertDialog;
import com.zenvoria.android.advancedmode.clinician.patientList.email.PatientEmailActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.View;
import android.widget.TextView;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.assessment.Baseline04Activity;
import com.zenvoria.android.assessment.Baseline07Activity;
import com.zenvoria.android.assessment.Baseline07aActivity;
import com.zenvoria.android.assessment.ClinicianTaskSummaryActivity;
import com.zenvoria.android.assessment.TaskSummaryActivity;
import com.zenvoria.android.main.HomeworkInstructionsActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.features.signup.PatientSignupWizardTest;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.android.parade.AssessmentParade;
import com.zenvoria.android.parade.AssessmentParadeTest;
import com.zenvoria.android.parade.CurrencyParade;
import com.zenvoria.android.parade.CurrencyParadeTest;
import com.zenvoria.android.parade.ExerciseRun;
import com.zenvoria.android.scoring.HomeworkSessionSummaryActivity;
import com.zenvoria.android.user.CTUser;
import com.zenvoria.stubserver.HomeRoutes;
import com.zenvoria.stubserver.StubServer;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** B3, B4, B5: the task feedback (patient and clinician) and homework summary screens show their figures; the assessment's screens open from the home. */
@RunWith(RobolectricTestRunner.class)
public class SummaryScreensTest extends LoggedInClusterTest {
  /**
   * Task id 1 of the subjective kind, with a question and two choices, Good first.
   */
  private static ObjectNode choice() {
    ObjectNode task = ExerciseRun.task(1, "subjective_assessment").put("question", "How was today?");
    task.putArray("choices").add("Good").add("Bad");
    return task;
  }

  /**
   * Picks the first radio button, Good, and then moves on.
   */
  private static void answer(AssessmentParade parade) {
    ((RadioButton) ((RadioGroup) parade.findViewById(R.id.assessmentChoices)).getChildAt(0)).performClick();
    parade.findViewById(R.id.assessmentNextButton).performClick();
  }

  /**
   * Reads a view's text; the cast fails if the id belongs to something other than a TextView.
   */
  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void taskFeedbackAfterAnAssessmentSessionThenTheCheckEnds() throws Exception {
    int before = StubServer.shared().tasks.responses.size();
    // Starts an assessment of two currency tasks, ids 1 and 2.
    CurrencyParade currency = ExerciseRun.start("assessment", CurrencyParade.class, CurrencyParadeTest.task(1), CurrencyParadeTest.task(2));
    TaskSummaryActivity feedback = rightThenWrong(currency, before, TaskSummaryActivity.class);
    // One right answer out of two fills the accuracy bar to 50.
    assertEquals(50, ((ProgressBar) feedback.findViewById(R.id.sessionAccuracyBar)).getProgress());
    assertEquals("Well done", text(feedback, R.id.messageText1));
    assertEquals("Keep going", text(feedback, R.id.primaryButton));
    feedback.findViewById(R.id.primaryButton).performClick();
    // The feedback's primary button goes through the home to the end screen of the check.
    Activity end = ExerciseRun.opened(ExerciseRun.opened(feedback, PatientHomeActivity.class), Baseline07aActivity.class);
    assertEquals("Your therapist will set your next exercises", text(end, R.id.messageText2));
  }

  /** One currency task right, one wrong, to Finish: the task feedback screen the home then opens. */
  private static <T extends Activity> T rightThenWrong(CurrencyParade currency, int before, Class<T> feedback) throws Exception {
    // "3" and "5" is the right answer, "3" and "50" the wrong one. The summary then expects two
    // more stored responses, 50% and the Finish label.
    CurrencyParadeTest.answer(currency, "3", "5");
    currency.findViewById(R.id.btnNext).performClick();
    CurrencyParadeTest.answer(currency, "3", "50");
    currency.findViewById(R.id.btnNext).performClick();
    Activity summary = AssessmentParadeTest.summary(currency, before + 2, "50%", R.string.action_finish);
    // The summary's primary action goes to the home, which opens the requested feedback screen.
    summary.findViewById(R.id.primaryActionButton).performClick();
    return ExerciseRun.opened(ExerciseRun.opened(summary, PatientHomeActivity.class), feedback);
  }

  /** B4: in the clinician edition a new patient signs up and plays the assessment; the summary shows that session's figures and sets its baseline. */
  @Test
  @Config(qualifiers = "land") // the assessment explanation goes on to its intro in landscape
  public void clinicianSummaryOfThePlayedAssessmentSetsItsBaseline() throws Exception {
    // Switches to the clinician edition for this test only.
    System.setProperty("zenvoria.edition", "clinician");
    try {
      ExerciseRun.server();
      startUserLayerOnce(true);
      // A new patient signs up and reaches the assessment intro, whose start view is returned.
      PatientSignUpActivity host = StartTest.start();
      View start = PatientSignupWizardTest.assessmentIntro(host);
      // The signed-up account's schedule is replaced by a single assessment of two currency tasks
      // before play starts.
      ObjectNode p = StubServer.shared().accounts.get(CTUser.getInstance().getUserId());
      p.withArray("schedule").removeAll();
      HomeRoutes.scheduleTasks(p, 1, "assessment", CurrencyParadeTest.task(1), CurrencyParadeTest.task(2));
      int before = StubServer.shared().tasks.responses.size();
      start.performClick();
      // Start goes to the home and then to the step screen, whose primary button opens the first
      // task.
      Activity step = ExerciseRun.opened(ExerciseRun.opened(host, PatientHomeActivity.class), Baseline04Activity.class);
      step.findViewById(R.id.primaryButton).performClick();
      ClinicianTaskSummaryActivity sum = rightThenWrong(ExerciseRun.next(step, CurrencyParade.class), before, ClinicianTaskSummaryActivity.class);
      // This screen shows accuracy with one decimal, "50.0%", where the patient screens show
      // "50%".
      assertEquals("50.0%", text(sum, R.id.accuracyValue));
      // The completed-item count fills in later, so it is waited for.
      waitFor(() -> "2".equals(text(sum, R.id.noOfItemsCompleted)));
      assertEquals("Level 1, 2 tasks", text(sum, R.id.taskSummaryLevels));
      // Setting a new baseline records today's date and the session's 50% accuracy.
      sum.findViewById(R.id.newBaseline).performClick();
      waitFor(() -> ("Date set: " + LocalDate.now()).equals(text(sum, R.id.dateSet)));
      assertEquals("Baseline: 50%", text(sum, R.id.baseline));
      // The summary stays open after the baseline is set.
      assertFalse(sum.isFinishing());
      sum.findViewById(R.id.primaryButton).performClick(); // the homework invitation first
      ShadowLooper.idleMainLooper();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();
      Intent invite = shadowOf(sum).getNextStartedActivityForResult().intent;
      PatientEmailActivity mail = Robolectric.buildActivity(PatientEmailActivity.class, invite).setup().get();
      ((EditText) mail.findViewById(R.id.emailEdit)).setText("home@example.com");
      mail.findViewById(R.id.sendButton).performClick();
      // Sending needs its confirmation dialog to be accepted, after which the email screen
      // finishes.
      ChangePasswordClusterTest.ok(mail);
      assertTrue(mail.isFinishing());
      // The invitation's coupon is "HOME-" followed by the account id.
      assertEquals("HOME-" + p.get("id").asText(), p.path("invitations").path(0).path("coupon").asText());
      shadowOf(sum).receiveResult(invite, Activity.RESULT_OK, null); // then the primary action
      // After the result, the summary goes to the home and then to the end screen.
      ExerciseRun.opened(ExerciseRun.opened(sum, PatientHomeActivity.class), Baseline07aActivity.class);
    } finally {
      // Cleared even if the test fails, so later tests do not run in the clinician edition.
      System.clearProperty("zenvoria.edition");
    }
  }

  @Test
  public void afterTheFeedbackTheCheckOffersTheScheduledTherapy() throws Exception {
    int before = StubServer.shared().tasks.responses.size();
    AssessmentParade parade = ExerciseRun.start("assessment", AssessmentParade.class, choice());
    // Schedules therapy entry 2 after the parade has started, so it is on the server when the
    // check ends.
    HomeRoutes.schedule(StubServer.shared().accounts.get(CTUser.getInstance().getUserId()), 2, "therapy", "currency_tasks");
    answer(parade);
    // The single subjective answer gives a 0% summary with the Finish label.
    Activity summary = AssessmentParadeTest.summary(parade, before + 1, "0%", R.string.action_finish);
    summary.findViewById(R.id.primaryActionButton).performClick();
    TaskSummaryActivity feedback = ExerciseRun.opened(ExerciseRun.opened(summary, PatientHomeActivity.class), TaskSummaryActivity.class);
    // The secondary button goes through the home to the end screen, whose primary button starts
    // the scheduled currency therapy.
    feedback.findViewById(R.id.secondaryButton).performClick();
    Activity end = ExerciseRun.opened(ExerciseRun.opened(feedback, PatientHomeActivity.class), Baseline07Activity.class);
    end.findViewById(R.id.primaryButton).performClick();
    assertEquals("currency_tasks", ExerciseRun.opened(end, HomeworkInstructionsActivity.class).getIntent().getStringExtra("TASK_TYPE"));
  }

  @Test
  public void anUnfinishedAssessmentGoesOnFromTheHome() throws Exception {
    int before = StubServer.shared().tasks.responses.size();
    AssessmentParade parade = ExerciseRun.start("assessment", AssessmentParade.class, choice(), CurrencyParadeTest.task(2));
    answer(parade);
    // With a task still left, the summary shows the Keep going label, and its secondary button
    // leaves to the home.
    Activity summary = AssessmentParadeTest.summary(parade, before + 1, "0%", R.string.keep_going);
    summary.findViewById(R.id.secondaryActionButton).performClick();
    Activity step = ExerciseRun.opened(ExerciseRun.opened(summary, PatientHomeActivity.class), Baseline04Activity.class);
    // The step screen counts the one currency task not yet played.
    assertEquals("Tasks left: 1", text(step, R.id.messageText2));
    step.findViewById(R.id.primaryButton).performClick();
    assertEquals(View.VISIBLE, ExerciseRun.next(step, CurrencyParade.class).findViewById(R.id.tooHardButton).getVisibility()); // still an assessment
  }

  @Test
  public void homeworkSummaryShowsTheSessionsAccuracy() throws Exception {
    long id = logIn("homework@example.com");
    // Results are seeded for ids 7 and 8 with accuracies 1.0 and 0.0.
    ObjectNode results = server.accounts.get(id).putObject("results");
    results.putArray("7").addObject().put("accuracy", 1.0);
    results.putArray("8").addObject().put("accuracy", 0.0);
    // The sessionId "7,8" names both result sets, and their average, (1.0 + 0.0) / 2, gives 50%.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkSessionSummaryActivity.class).putExtra("sessionId", "7,8");
    HomeworkSessionSummaryActivity summary = Robolectric.buildActivity(HomeworkSessionSummaryActivity.class, intent).setup().get();
    TextView percentage = summary.findViewById(R.id.percentageText);
    // The percentage fills in after loading, so it is waited for before the bar is checked.
    waitFor(() -> "50%".equals(percentage.getText().toString()));
    assertEquals(50, ((ProgressBar) summary.findViewById(R.id.resultProgressBar)).getProgress());
  }
}
