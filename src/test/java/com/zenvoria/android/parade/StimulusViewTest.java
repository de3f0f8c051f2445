/*
 * Checks how the naming exercise shows a picture whose path lies under clock_speaking_tasks. Once
 * the microphone is granted, the animator shows the image-and-cues child, the tap-the-image
 * message is visible, and the image container has no background.
 */
package com.zenvoria.android.parade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.pm.PackageManager;
import android.view.View;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.ui.BetterViewAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StimulusViewTest extends LoggedInClusterTest {
    @Test
    public void aClockPictureShowsWithoutBackgroundAndAsksForATap() throws Exception {
        ProductionParade parade = ExerciseRun.start(ProductionParade.class,
                ExerciseRun.task(4, "naming_picture_tasks").put("filePath", "clock_speaking_tasks/ten.png"));

        // Reports the microphone as granted through the callback, then idles so the stimulus is
        // shown.
        parade.onRequestPermissionsResult(0, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        assertEquals(R.id.exerciseStimulusImageAndCues, ((BetterViewAnimator) parade.findViewById(R.id.exerciseStimulusAnimator)).getDisplayedChildId());
        assertEquals(View.VISIBLE, parade.findViewById(R.id.tapImageMessageView).getVisibility());
        assertNull(parade.findViewById(R.id.exerciseStimilusImageContainer).getBackground());
    }
}
