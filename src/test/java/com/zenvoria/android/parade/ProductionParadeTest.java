/*
 * Tests the picture-naming exercise, which takes a spoken answer through Android's
 * SpeechRecognizer. If the microphone is denied, an explanation dialog appears; its negative
 * button uploads the task as skipped for PERMISSION_DENIED and ends the parade. With the
 * microphone granted, a non-matching transcript keeps the same task, while a match differing only
 * in case is uploaded as correct and moves on. Skip uploads SKIPPED and ends the parade. say feeds
 * a transcript to the latest recognizer Robolectric created; the assessment test reuses it.
 */
package com.zenvoria.android.parade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class ProductionParadeTest extends LoggedInClusterTest {
    @Test
    public void deniedMicrophoneThenCancelRecordsTheTaskAsSkippedAndGoesOn() throws Exception {
        int before = ExerciseRun.server().tasks.responses.size();
        ProductionParade parade = ExerciseRun.start(ProductionParade.class, ExerciseRun.task(3, "naming_picture_tasks").put("filePath", "cat.png"));

        // Calls the permission callback directly, as if the user had refused the microphone
        // request.
        parade.onRequestPermissionsResult(0, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(parade.getString(R.string.microphone_permission_explanation), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button declines the explanation, which uploads the skip and finishes the
        // parade.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("PERMISSION_DENIED", ExerciseRun.response(before).get("skipReason").asText());
        assertTrue(parade.isFinishing());
    }

    @Test
    public void spokenAnswerIsMarkedCorrectOnlyWhenItMatchesThenGoesOnAsDoesSkip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ObjectNode cat = ExerciseRun.task(3, "naming_picture_tasks");
        cat.putArray("answers").add("cat");
        int before = ExerciseRun.server().tasks.responses.size();
        ProductionParade parade = ExerciseRun.start(ProductionParade.class, cat, ExerciseRun.task(4, "naming_picture_tasks"));

        // dog is not among the answers, so the parade stays on task 3.
        say("dog");
        assertEquals(3, (int) parade.getCurrentTaskData().taskId);
        // Cat matches cat despite its capital, so the parade moves on to task 4.
        say("Cat");
        assertEquals(4, (int) parade.getCurrentTaskData().taskId);
        assertTrue(ExerciseRun.response(before).get("correct").asBoolean());
        // The transcript is uploaded as spoken, capital included.
        assertEquals("Cat", ExerciseRun.response(before).get("events").get(0).get("data").get("transcript").asText());

        parade.getSkipActionButton().performClick();
        ShadowLooper.idleMainLooper(); // lets the Skip button's debounce end, so later tests' clicks count
        // The skip on task 4 is the second upload, at before + 1.
        assertEquals("SKIPPED", ExerciseRun.response(before + 1).get("skipReason").asText());
        assertTrue(parade.isFinishing());
    }

    static void say(String transcript) {
        Bundle results = new Bundle();
        // RESULTS_RECOGNITION carries the recognizer's candidates; here a one-item list with the
        // transcript.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(transcript)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }
}
