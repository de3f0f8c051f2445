package com.zenvoria.android.parade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssessmentParadeTest {
    @Test
    public void nextIsEnabledOnlyAfterTheAnswerIsChosen() throws Exception {
        ObjectNode task = ExerciseRun.task(1, "subjective_assessment").put("question", "How was today?");
        task.putArray("choices").add("Good").add("Bad");
        int before = ExerciseRun.server().tasks.responses.size();
        AssessmentParade parade = ExerciseRun.start(AssessmentParade.class, task);

        Button next = parade.findViewById(R.id.assessmentNextButton);
        assertFalse(next.isEnabled());
        ((RadioButton) ((RadioGroup) parade.findViewById(R.id.assessmentChoices)).getChildAt(1)).performClick();
        assertTrue(next.isEnabled());
        next.performClick();

        JsonNode response = ExerciseRun.response(before);
        assertEquals("Bad", response.at("/events/0/data/response").asText());
        assertTrue(parade.isFinishing());
    }
}
