/*
 * Tests the currency exercise, where a patient enters an amount as units and cents through keypad
 * dialogs. An empty answer brings an alert asking for a response. 3 and 5 matches the task's 3.05
 * and is marked correct; 3 and 50 is marked wrong and the right amount is shown. Next after the
 * last task opens the session summary. The task and answer helpers are also used by the assessment
 * test.
 */
package com.zenvoria.android.parade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.scoring.HomeworkSessionSummaryActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CurrencyParadeTest extends LoggedInClusterTest {
    @Test
    public void anEmptyAnswerIsAskedForAndAWrongAmountShowsTheRightOne() throws Exception {
        int before = ExerciseRun.server().tasks.responses.size();
        CurrencyParade parade = ExerciseRun.start(CurrencyParade.class, task(1), task(2));
        parade.findViewById(R.id.doneButton).performClick();
        // Done with both fields empty shows this alert; the first upload checked below is the 3
        // and 5 answer.
        assertEquals(parade.getString(R.string.enter_response), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogAlertTitle)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        answer(parade, "3", "5");
        assertTrue(ExerciseRun.response(before).get("correct").asBoolean());
        parade.findViewById(R.id.btnNext).performClick();

        answer(parade, "3", "50");
        // 3 and 50 reads as 3.50, not 3.05, so it is wrong and the screen shows the expected
        // amount with the task's unit symbol.
        assertEquals(false, ExerciseRun.response(before + 1).get("correct").asBoolean());
        assertEquals("Correct answer: $3.05", ((TextView) parade.findViewById(R.id.tvCheckAnswer)).getText().toString());

        parade.findViewById(R.id.btnNext).performClick();
        // Next after the second and last task starts the summary.
        assertEquals(HomeworkSessionSummaryActivity.class.getName(), shadowOf(parade).getNextStartedActivity().getComponent().getClassName());
    }

    public static com.fasterxml.jackson.databind.node.ObjectNode task(int id) {
        // Every currency task built here expects 3.05 with the $ symbol and the same picture.
        return ExerciseRun.task(id, "currency_tasks").put("answer", 3.05).put("unitSymbol", "$").put("filePath", "coins.png");
    }

    public static void answer(CurrencyParade parade, String units, String cents) {
        type(parade, R.id.answerFirst, units);
        type(parade, R.id.answerSecond, cents);
        parade.findViewById(R.id.doneButton).performClick();
        // Runs queued main-thread work so the result is shown and the upload is sent before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    private static void type(CurrencyParade parade, int field, String digits) {
        // Tapping a field opens a keypad dialog, and idling lets it show.
        parade.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        View keypad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // split("") gives one string per digit, so "50" becomes "5" then "0", and the first keypad
        // view with that text is clicked for each.
        for (String digit : digits.split("")) {
            ArrayList<View> keys = new ArrayList<>();
            keypad.findViewsWithText(keys, digit, View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
        // Closes this keypad so the next field's dialog becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
