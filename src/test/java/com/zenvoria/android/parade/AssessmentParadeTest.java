/*
 * Plays one scheduled session of five tasks across four exercise types: a subjective choice, two
 * currency tasks, a sequencing task and a picture-naming task. ExerciseRun logs in a new patient
 * with those tasks and opens the first parade. After each parade's last answer a session summary
 * opens, and its Keep going leads through the instructions to the next parade. The summary helper
 * checks each summary against the uploads so far, its accuracy text and its primary button label.
 * Answers are entered with helpers from the currency, sequencing and production tests.
 */
package com.zenvoria.android.parade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.scoring.HomeworkSessionSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssessmentParadeTest extends LoggedInClusterTest {
    /** C1, then C2, C4 and C3 of the same session from the home card, each through its summary's Keep going, to Finish. */
    @Test
    public void aSessionPlaysEachTaskThroughItsSummaryToTheEnd() throws Exception {
        // Task ids run 1 to 5 in session order; in the subjective task, choice index 1 is Bad.
        ObjectNode self = ExerciseRun.task(1, "subjective_assessment").put("question", "How was today?");
        self.putArray("choices").add("Good").add("Bad");
        ObjectNode order = ExerciseRun.task(4, "sequencing_tasks");
        order.putArray("sequence").add("wake").add("eat").add("sleep");
        ObjectNode cat = ExerciseRun.task(5, "naming_picture_tasks");
        cat.putArray("answers").add("cat");
        // Granted up front so the naming task at the end can take a spoken answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // Responses already on the shared server from earlier tests; every upload index below is
        // offset by this count.
        int before = ExerciseRun.server().tasks.responses.size();
        AssessmentParade parade = ExerciseRun.start(AssessmentParade.class, self, CurrencyParadeTest.task(2), CurrencyParadeTest.task(3), order, cat);

        Button next = parade.findViewById(R.id.assessmentNextButton);
        // Next stays disabled until a choice is picked.
        assertFalse(next.isEnabled());
        ((RadioButton) ((RadioGroup) parade.findViewById(R.id.assessmentChoices)).getChildAt(1)).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        // The first upload carries the chosen text at /events/0/data/response.
        assertEquals("Bad", ExerciseRun.response(before).at("/events/0/data/response").asText());

        // The subjective answer is upload before, so its summary waits for before + 1 uploads,
        // shows 0% and offers Keep going.
        CurrencyParade currency = ExerciseRun.next(keepGoing(summary(parade, before + 1, "0%", R.string.keep_going)), CurrencyParade.class);
        // 3 and 5 make 3.05, the task's answer; 3 and 50 below does not match.
        CurrencyParadeTest.answer(currency, "3", "5");
        currency.findViewById(R.id.btnNext).performClick();
        CurrencyParadeTest.answer(currency, "3", "50");
        currency.findViewById(R.id.btnNext).performClick();

        // Three uploads so far; one of the two currency answers right gives this summary 50%.
        SequencingParade sequencing = ExerciseRun.next(keepGoing(summary(currency, before + 3, "50%", R.string.keep_going)), SequencingParade.class);
        ViewGroup places = sequencing.sequencingDropFrag.gridLay;
        // Drops the three words in the task's order onto the three places, so the task finishes
        // with no wrong drop.
        for (int i = 0; i < 3; i++) SequencingParadeTest.drag(sequencing, new String[] {"wake", "eat", "sleep"}[i], places.getChildAt(i));
        sequencing.findViewById(R.id.btnNext).performClick();

        ProductionParade production = ExerciseRun.next(keepGoing(summary(sequencing, before + 4, "100%", R.string.keep_going)), ProductionParade.class);
        // A matching spoken answer ends the session, so the last summary offers Finish instead of
        // Keep going.
        ProductionParadeTest.say("cat");
        summary(production, before + 5, "100%", R.string.action_finish);
    }

    /**
     * Taps the primary button and returns the summary, whose next started intent ExerciseRun.next
     * reads.
     */
    private static Activity keepGoing(Activity summary) {
        summary.findViewById(R.id.primaryActionButton).performClick();
        return summary;
    }

    /** The summary the parade opened once its uploads arrived, with this accuracy and primary button. */
    public static Activity summary(Activity parade, int uploads, String percentage, int primary) throws Exception {
        // Waits until upload uploads - 1 exists, so the summary is built only after the parade
        // sent its last response.
        ExerciseRun.response(uploads - 1);
        HomeworkSessionSummaryActivity summary = Robolectric.buildActivity(HomeworkSessionSummaryActivity.class, ExerciseRun.started(parade)).setup().get();
        TextView text = summary.findViewById(R.id.percentageText);
        // The percentage can fill in after setup, so it is polled.
        waitFor(() -> percentage.equals(text.getText().toString()));
        Button button = summary.findViewById(R.id.primaryActionButton);
        assertEquals(summary.getString(primary), button.getText().toString());
        return summary;
    }
}
