/*
 * Drives the home screen's forced password-change prompt end to end against the shared stub
 * server, on top of the logged-in base class. home builds a home activity in the logged-in
 * context, and ok waits for the dialog fragment tagged "javaClass" and presses its OK button; the
 * other cluster tests reuse both helpers. The test runs in a fixed order: the prompt appears and
 * survives a recreate, and a fresh home's OK leads to the reset screen. The reset screen first
 * refuses, then accepts. Finally the updated held user decides that a recreated home does not
 * prompt again.
 */
package com.zenvoria.android.homescreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.homescreen.password.ResetPasswordActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.features.user.UserStore;
import com.zenvoria.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J09, D4: the home's forced prompt leads to ResetPasswordActivity; mismatch refused, a good change returns 9034 and ends the prompt. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordClusterTest extends LoggedInClusterTest {
  /**
   * Builds, creates, starts and resumes a home activity in the logged-in context and returns it;
   * callers wait for any content that loads asynchronously.
   */
  static PatientHomeActivity home() {
    return Robolectric.buildActivity(PatientHomeActivity.class,
        PatientHomeActivity.createIntent(RuntimeEnvironment.getApplication(), NavigationContext.LOGGED_IN)).setup().get();
  }

  /**
   * Polls until the dialog is added, since it can appear after asynchronous work; the cast assumes
   * the fragment under that tag is a DialogFragment.
   */
  static void ok(FragmentActivity a) throws Exception {
    waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("javaClass") != null);
    ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("javaClass")).requireView().findViewById(R.id.okButton).performClick();
  }

  @Test
  public void forcedPromptMismatchAndGoodChange() throws Exception {
    // The returned node is the server's live account, created with the prompt flag set, so later
    // reads of its password see what the app sent.
    ObjectNode account = StubServer.shared().addPatient("must-change@example.com", "Secret1!").put("promptChangePassword", true);
    // The rules ask for length 8 and one each of digit, upper-case and special character. Both new
    // passwords below meet them, so only the repeat mismatch can be refused.
    account.putObject("passwordRequirements").put("description", "8+").put("length", 8).put("numericCount", 1)
        .put("uppercaseCount", 1).put("specialCharsCount", 1);
    logIn(account);
    // This first home exists only to show the prompt and then be recreated.
    ActivityController<PatientHomeActivity> turned = Robolectric.buildActivity(PatientHomeActivity.class,
        PatientHomeActivity.createIntent(RuntimeEnvironment.getApplication(), NavigationContext.LOGGED_IN)).setup();
    waitFor(() -> turned.get().getSupportFragmentManager().findFragmentByTag("javaClass") != null);
    turned.recreate(); // the prompt the system re-creates has no OK callback: it closes instead of throwing
    // Idling the main looper lets the recreate and the closing of the restored prompt finish
    // before the next home is built.
    ShadowLooper.idleMainLooper();
    ActivityController<PatientHomeActivity> controller = Robolectric.buildActivity(PatientHomeActivity.class,
        PatientHomeActivity.createIntent(RuntimeEnvironment.getApplication(), NavigationContext.LOGGED_IN)).setup();
    PatientHomeActivity home = controller.get();
    // Pressing OK on the second home's prompt starts the reset screen for a result, which the next
    // line takes from the shadow.
    ok(home);
    Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
    assertEquals(ResetPasswordActivity.class.getName(), intent.getComponent().getClassName());

    // The reset screen is built from the very intent the home started, so it receives whatever
    // extras the home put in.
    ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    ((EditText) reset.findViewById(R.id.currentPasswordEdit)).setText("Secret1!");
    ((EditText) reset.findViewById(R.id.newPasswordEdit)).setText("Better2#x");
    ((EditText) reset.findViewById(R.id.repeatPasswordEdit)).setText("Better2#y");
    // The repeat field differs only in its last character, and the error label shows as soon as
    // the text is set, before next is pressed.
    assertEquals(View.VISIBLE, reset.findViewById(R.id.repeatPasswordErrorLabel).getVisibility());
    ((EditText) reset.findViewById(R.id.repeatPasswordEdit)).setText("Better2#x");
    // With the repeat corrected, next sends the change, and ok confirms the dialog the reset
    // screen then shows.
    reset.findViewById(R.id.nextButton).performClick();
    ok(reset);
    assertEquals(9034, shadowOf(reset).getResultCode());
    // The server account now holds the new password, so the request reached the stub server.
    assertEquals("Better2#x", account.get("password").asText());
    // the held user follows the server, so the recreated home (its view model kept) does not prompt again
    waitFor(() -> !UserStore.instance.getSubject().getValue().getUser().getResponse().promptChangePassword());
    // recreate on the same controller keeps the view model, so whether to prompt comes from the
    // updated held user. Idling lets any dialog be added before the null check.
    PatientHomeActivity next = controller.recreate().get();
    ShadowLooper.idleMainLooper();
    assertNull(next.getSupportFragmentManager().findFragmentByTag("javaClass"));
  }
}
