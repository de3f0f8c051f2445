package com.zenvoria.android.parade;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProductionParadeTest extends LoggedInClusterTest {
    @Test
    public void deniedMicrophoneThenCancelRecordsTheTaskAsSkipped() throws Exception {
        int before = ExerciseRun.server().tasks.responses.size();
        ProductionParade parade = ExerciseRun.start(ProductionParade.class, ExerciseRun.task(3, "naming_picture_tasks").put("filePath", "cat.png"));

        parade.onRequestPermissionsResult(0, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(parade.getString(R.string.microphone_permission_explanation), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("PERMISSION_DENIED", ExerciseRun.response(before).get("skipReason").asText());
    }
}
