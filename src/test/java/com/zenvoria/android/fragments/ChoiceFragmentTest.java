/*
 * Robolectric test that hosts a choice fragment and a division fragment in a bare activity, then
 * checks what a tap, a finger lift and a wrong division answer do. Host builds by hand a layout
 * holding views with the ids both fragments look up, and it records what the choice fragment
 * reports through its listener. The single test reads the results only through those views and
 * listener fields. Its steps run in order: the tap comes before the lift, and the division check
 * reads views that exist from the start.
 */
package com.zenvoria.android.fragments;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenvoria.android.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceFragmentTest {
    /**
     * Stands in for the real screen: it implements the listener the choice fragment reports to,
     * and it keeps the last choice and a count of touch-up calls for the test to read.
     */
    public static class Host extends FragmentActivity implements ChoiceFragment.OnChoiceSelectedListener {
        /**
         * Set by onChoiceSelected to the flag and index joined as text, so "true" and 2 give
         * "true2"; it stays null until a choice is reported.
         */
        String chosen;
        /**
         * Counts onTouchUp calls, starting from zero for each new activity.
         */
        int touchUps;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            LinearLayout root = new LinearLayout(this);
            // ids and views are paired by position, so both arrays must keep the same length and
            // order; each id goes to the view at the same index.
            int[] ids = {R.id.choice_container, R.id.arithmeticDoneButton, R.id.answer, R.id.checkAns, R.id.imgWrong, R.id.image_container};
            View[] views = {new FrameLayout(this), new Button(this), new TextView(this), new TextView(this), new ImageView(this), new FrameLayout(this)};
            for (int i = 0; i < ids.length; i++) {
                views[i].setId(ids[i]);
                root.addView(views[i]);
            }
            setContentView(root);
        }

        /**
         * Joins the flag string and the index so that one assertion checks both.
         */
        public void onChoiceSelected(View view, String isCorrect, int index) {
            chosen = isCorrect + index;
        }

        /**
         * Left empty, since the test only counts touch-up calls.
         */
        public void onTouchDown() {
        }

        public void onTouchUp() {
            touchUps++;
        }
    }

    @Test
    public void aTappedRightChoiceIsMarkedAndADivisionShowsTheRightAnswer() {
        // setup takes the activity through creation, so the layout with the ids exists before any
        // fragment is added.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DivisionFragment division = DivisionFragment.newInstance("20 ÷ 5");
        // commitNow adds both fragments synchronously, so their views can be found straight after;
        // the choice fragment goes in the choice container and the division fragment in the image
        // container.
        host.getSupportFragmentManager().beginTransaction().add(R.id.choice_container, ChoiceFragment.newInstance(true, "Four", 2, -1))
                .add(R.id.image_container, division).commitNow();

        // A click on the item layout should report the choice as correct with index 2, as passed
        // to newInstance, and show the check mark.
        host.findViewById(R.id.choiceItemLayout).performClick();
        assertEquals("true2", host.chosen);
        assertEquals(View.VISIBLE, host.findViewById(R.id.checkMarkImage).getVisibility());
        // two fingers, the first lifted first: the second finger's release still ends the touch
        host.findViewById(R.id.choiceItemLayout).dispatchTouchEvent(lift(1));
        // The lift carries only pointer id 1, yet the count reaches 1, so the fragment treats that
        // up event as the end of the touch.
        assertEquals(1, host.touchUps);

        // wrong with "4" and "5" should keep the problem text as given, write "4" as the correct
        // answer into the host's checkAns view and hide the done button. All three views are read
        // through the activity.
        division.wrong("4", "5");
        assertEquals("20 ÷ 5", ((TextView) host.findViewById(R.id.problem)).getText().toString());
        assertEquals("Correct answer: 4", ((TextView) host.findViewById(R.id.checkAns)).getText().toString());
        assertEquals(View.INVISIBLE, host.findViewById(R.id.arithmeticDoneButton).getVisibility());
    }

    /**
     * Builds an ACTION_UP event with one finger pointer carrying the given id, at time zero and
     * with default coordinates.
     */
    private static MotionEvent lift(int pointerId) {
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        finger.id = pointerId;
        finger.toolType = MotionEvent.TOOL_TYPE_FINGER;
        // pointerCount 1 matches the one-element property and coordinate arrays. The trailing
        // arguments set meta and button state to 0, x and y precision to 1, and device id, edge
        // flags, source and flags to 0.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, new MotionEvent.PointerProperties[]{finger},
                new MotionEvent.PointerCoords[]{new MotionEvent.PointerCoords()}, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
