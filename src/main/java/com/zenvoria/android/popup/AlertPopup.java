/*
 * Static helpers that show answer feedback over a parade. The toast helpers return the
 * RightOrWrongToast so the caller can cancel it later, as Parade.nextClick does with
 * mRightOrWrongGraphicToast. The activity passed to them must be a Parade, or the cast throws
 * ClassCastException.
 */
package com.zenvoria.android.popup;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import android.media.MediaPlayer;

import com.zenvoria.android.bridge.RightOrWrongToast;
import com.zenvoria.android.main.R;
import com.zenvoria.android.parade.Parade;

/** Right, wrong and skipped overlays on a parade. */
public class AlertPopup {

    public static RightOrWrongToast showCorrectToast(Activity activity, boolean withSound) {
        if (withSound) {
            MediaPlayer player = MediaPlayer.create(activity, R.raw.correct_answer);
            // The sound plays only when MediaPlayer.create returned a player, and a null result is
            // skipped.
            if (player != null) player.start();
        }
        return new RightOrWrongToast((Parade<?>) activity).showCorrect();
    }

    public static void showUpdatedToast(Context context) {
        // A null context shows nothing.
        if (context != null) Toast.makeText(context, R.string.settings_updated, Toast.LENGTH_SHORT).show();
    }

    public static RightOrWrongToast showWrongToast(Activity activity) {
        return new RightOrWrongToast((Parade<?>) activity).showWrong();
    }

    public static RightOrWrongToast showSkippedToast(Activity activity) {
        return new RightOrWrongToast((Parade<?>) activity).showWrong();
    }
}
