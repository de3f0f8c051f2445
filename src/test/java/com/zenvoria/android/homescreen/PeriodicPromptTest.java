/*
 * Checks the rating and subscription prompts the home shows after finished sessions.
 * homeAfterHomework builds a homework summary and returns the home intent its home button starts.
 * accept builds a home from an intent and presses the positive button of the latest dialog. The
 * tests then read what that home started. The summaries must be built in order before the home
 * that is expected to prompt.
 */
package com.zenvoria.android.homescreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.scoring.HomeworkSessionSummaryActivity;
import com.zenvoria.android.scoring.NoScoreSessionSummaryActivity;
import com.zenvoria.android.user.CTUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J34, J35: the home shows the periodic prompts the finished sessions counted. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicPromptTest extends LoggedInClusterTest {

  /** What a finished session hands its summary. */
  private static final Intent SESSION = new Intent().putExtra("sessionId", "1").putExtra("displayName", "Words")
      .putExtra("userName", "u").putExtra("userId", "1");

  /**
   * Builds a summary for the shared session extras, presses its home button and returns the intent
   * it started.
   */
  private Intent homeAfterHomework() {
    HomeworkSessionSummaryActivity summary = Robolectric.buildActivity(HomeworkSessionSummaryActivity.class, SESSION).setup().get();
    summary.findViewById(R.id.toolbarHomeButton).performClick();
    return shadowOf(summary).getNextStartedActivity();
  }

  /**
   * Assumes a dialog is showing; the cast and getButton fail if the latest dialog is not an
   * AlertDialog.
   */
  private PatientHomeActivity accept(Intent home) {
    PatientHomeActivity activity = Robolectric.buildActivity(PatientHomeActivity.class, home).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling lets the button's action start its activity before the caller reads it.
    ShadowLooper.idleMainLooper();
    return activity;
  }

  @Test
  public void rateTheAppAfterFourHomeworkSessions() throws Exception {
    logIn("rate@example.com");
    // Three summaries, each followed by a home, leave no dialog shown.
    for (int i = 0; i < 3; i++) Robolectric.buildActivity(PatientHomeActivity.class, homeAfterHomework()).setup();
    assertNull(ShadowDialog.getLatestDialog());
    // The fourth summary makes the next home prompt, and accepting opens the app's store page.
    PatientHomeActivity home = accept(homeAfterHomework());
    assertEquals("https://play.google.com/store/apps/details?id=com.zenvoria.android.main",
        shadowOf(home).getNextStartedActivity().getDataString());
  }

  @Test
  public void subscribePromptAfterAFreeSessionOpensThePortalWithTheToken() throws Exception {
    logIn("prompt@example.com");
    // The expected portal address carries the logged-in user's access token.
    String portal = "http://127.0.0.1:8080/subscribe?source=android&token=" + CTUser.getInstance().getAccessToken();
    // Registers a fake browser for that exact view intent, so the app can resolve it when it opens
    // the portal.
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = browser.activityInfo.name = "browser";
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(portal)), browser);
    // A single no-score session summary comes before the home, which is opened through
    // createIntent rather than from the summary.
    Robolectric.buildActivity(NoScoreSessionSummaryActivity.class, SESSION).setup();
    PatientHomeActivity home = accept(PatientHomeActivity.createIntent(app, NavigationContext.LOGGED_IN));
    assertEquals(portal, shadowOf(home).getNextStartedActivity().getDataString());
  }
}
