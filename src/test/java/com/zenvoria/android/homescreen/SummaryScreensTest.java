package com.zenvoria.android.homescreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.assessment.TaskSummaryActivity;
import com.zenvoria.android.homescreen.data.NextActivityResponse;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.scoring.HomeworkSessionSummaryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B3, B5: the task feedback and homework summary screens show their figures. */
@RunWith(RobolectricTestRunner.class)
public class SummaryScreensTest extends LoggedInClusterTest {
  @Test
  public void taskFeedbackFromTheHomesNextActivity() throws Exception {
    logIn("feedback@example.com");
    NextActivityResponse data = JacksonConfig.MAPPER.readValue("{\"screenType\":\"TASK_SUMMARY\",\"sessionData\":{\"accuracy\":0.876},"
        + "\"screenData\":{\"messageText1\":\"Well done\",\"primaryButton\":{\"text\":\"Keep going\",\"action\":\"CONTINUE\"}}}", NextActivityResponse.class);
    Intent open = PatientHomeActivity.createIntent(RuntimeEnvironment.getApplication(), NavigationContext.LOGGED_IN).putExtra("MIXED_DATA", data);
    Intent intent = shadowOf(Robolectric.buildActivity(PatientHomeActivity.class, open).setup().get()).getNextStartedActivity();
    TaskSummaryActivity summary = Robolectric.buildActivity(TaskSummaryActivity.class, intent).setup().get();
    assertEquals(87, ((ProgressBar) summary.findViewById(R.id.sessionAccuracyBar)).getProgress());
    assertEquals("Keep going", ((TextView) summary.findViewById(R.id.primaryButton)).getText().toString());
    assertEquals("Well done", ((TextView) summary.findViewById(R.id.messageText1)).getText().toString());
  }

  @Test
  public void homeworkSummaryShowsTheSessionsAccuracy() throws Exception {
    long id = logIn("homework@example.com");
    ObjectNode results = server.accounts.get(id).putObject("results");
    results.putArray("7").addObject().put("accuracy", 1.0);
    results.putArray("8").addObject().put("accuracy", 0.0);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkSessionSummaryActivity.class).putExtra("sessionId", "7,8");
    HomeworkSessionSummaryActivity summary = Robolectric.buildActivity(HomeworkSessionSummaryActivity.class, intent).setup().get();
    TextView percentage = summary.findViewById(R.id.percentageText);
    waitFor(() -> "50%".equals(percentage.getText().toString()));
    assertEquals(50, ((ProgressBar) summary.findViewById(R.id.resultProgressBar)).getProgress());
  }
}
