/*
 * Tests the sequencing exercise, where word tiles in a drag grid are dropped onto ordered places
 * in a drop grid. A tile dropped on the wrong place is turned away and the task stays open. The
 * three right drops finish it, and the upload records one event per drop. drag simulates a touch
 * gesture from the tile to the place; the assessment test reuses it.
 */
package com.zenvoria.android.parade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SequencingParadeTest extends LoggedInClusterTest {
    @Test
    public void aWrongDropIsRejectedAndTheRightOrderFinishesTheTask() throws Exception {
        ObjectNode task = ExerciseRun.task(1, "sequencing_tasks");
        task.putArray("sequence").add("wake").add("eat").add("sleep");
        int before = ExerciseRun.server().tasks.responses.size();
        SequencingParade parade = ExerciseRun.start(SequencingParade.class, task);
        ViewGroup places = parade.sequencingDropFrag.gridLay;

        // eat is not first, so after this drop the first place still carries the wake tag and the
        // task is not finished.
        drag(parade, "eat", places.getChildAt(0));
        assertEquals("wake", places.getChildAt(0).findViewById(R.id.taskWord).getTag());
        assertFalse(parade.isCurrentTaskFinished());

        drag(parade, "wake", places.getChildAt(0));
        drag(parade, "eat", places.getChildAt(1));
        drag(parade, "sleep", places.getChildAt(2));
        // The three drops in order finish the task.
        assertTrue(parade.isCurrentTaskFinished());
        JsonNode response = ExerciseRun.response(before);
        // The task counts as correct despite the wrong drop, while its events log each drop, the
        // rejected one first.
        assertTrue(response.get("correct").asBoolean());
        assertFalse(response.at("/events/0/data/correct").asBoolean());
        assertTrue(response.at("/events/1/data/correct").asBoolean());
    }

    static void drag(SequencingParade parade, String word, View place) {
        // Finds the drag-grid tile whose taskWord tag is the word.
        ViewGroup tiles = parade.sequencingDragFrag.gridLay;
        View tile = null;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (word.equals(tiles.getChildAt(i).findViewById(R.id.taskWord).getTag())) tile = tiles.getChildAt(i);
        }
        int[] from = new int[2];
        int[] to = new int[2];
        tile.getLocationOnScreen(from);
        place.getLocationOnScreen(to);
        long t = SystemClock.uptimeMillis();
        // Down over the tile, then move and up over the place, all with one timestamp and 5 pixels
        // inside each view's top-left corner on screen.
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0] + 5, from[1] + 5, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to[0] + 5, to[1] + 5, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to[0] + 5, to[1] + 5, 0));
        // Runs the drop's queued work before the caller asserts.
        ShadowLooper.idleMainLooper();
    }
}
