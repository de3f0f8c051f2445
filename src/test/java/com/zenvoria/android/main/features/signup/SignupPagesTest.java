/*
 * Tests single sign-up pages and SignupController calls against the shared stub server, without
 * walking the whole wizard. open() starts the sign-up activity on first use, then replaces the
 * Flow history with a DialogScreen wrapping a page key, so each page can be built from a prepared
 * SignupKey. account() creates a real account by blocking on SignupController.create and returns
 * the key, so later pages share its form. Credentials adds an email and password to an Account
 * page so the create request carries them.
 */
package com.zenvoria.android.main.features.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.StartTest;
import com.zenvoria.android.main.app.CtPreferences;
import com.zenvoria.android.main.data.network.NetworkRepo;
import com.zenvoria.android.main.data.network.values.Locale;
import com.zenvoria.android.main.features.login.CommonRequestData;
import com.zenvoria.android.main.features.signup.additional.AdditionalInfoKey;
import com.zenvoria.android.main.features.signup.additional.AdditionalInfoScreen;
import com.zenvoria.android.main.features.signup.disorder.DisorderDetailScreen;
import com.zenvoria.android.main.features.signup.disorder.DisorderSelectorKey;
import com.zenvoria.android.main.features.signup.disorder.DisorderSelectorScreen;
import com.zenvoria.android.main.features.signup.leadsource.LeadsourceKey;
import com.zenvoria.android.main.features.signup.since.SinceKey;
import com.zenvoria.android.main.features.signup.since.SinceScreen;
import com.zenvoria.android.main.flow.DialogScreen;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.android.signup.v3.api.Account;
import com.zenvoria.android.signup.v3.api.Diagnosis;
import com.zenvoria.android.signup.v3.api.Language;
import com.zenvoria.android.signup.v3.api.Page;
import com.zenvoria.android.signup.v3.api.Skill;
import com.zenvoria.stubserver.StubServer;

import flow.Flow;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J13-J19, J47: the sign-up pages in the build, on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SignupPagesTest {
  /**
   * An Account page that serializes email and password as JSON properties and reports itself under
   * the account page name.
   */
  static class Credentials extends Account {
    @JsonProperty final String email, password;
    Credentials(String email, String password) { this.email = email; this.password = password; }
    @Override public String pageName() { return ACCOUNT; }
  }

  private PatientSignUpActivity host;

  @SuppressWarnings("unchecked")
  private <T> T open(Object key) throws Exception {
    StubServer.shared();
    CtPreferences.hasSeenWelcome().set(false);
    if (host == null) host = StartTest.start();
    // Setting a DialogScreen as the new Flow state shows the page for key directly. Idling lets
    // the screen be built before it is returned.
    Flow.get(host).set(new DialogScreen(key, null));
    ShadowLooper.idleMainLooper();
    return (T) host.getScreen();
  }

  private static SignupKey account(String email) {
    SignupKey signup = SignupKey.create(null, Account.Type.patient, null);
    // The form holds credentials with password "pw1" and an English (US) language page, and create
    // is blocked on until the server answers.
    signup.form().addAll(Arrays.asList(new Credentials(email, "pw1"), Language.builder().locale(new Locale(1, "English (US)", "en_US", 1)).build()));
    assertTrue(new SignupController().create(signup.form(), RuntimeEnvironment.getApplication())
        .toBlocking().first().getResponse().success());
    return signup;
  }

  private static void click(View root, int id) {
    root.findViewById(id).performClick();
    // Idles so work posted by the click handler has run before the caller checks the screen.
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void takenEmailIsRefusedAndNewAccountLogsIn() throws Exception {
    StubServer.shared();
    account("new@example.com");
    SignupController controller = new SignupController();
    // A second create with the same email fails, and its first error names the "email" field.
    assertEquals("email", controller.create(Arrays.<Page>asList(new Credentials("new@example.com", "x"), Language.builder().build()),
        RuntimeEnvironment.getApplication()).toBlocking().first().getResponse().errors().get(0).field());
    assertFalse(controller.validateEmail("new@example.com").toBlocking().first().getResponse().success());
    // The account made by account() can log in with the password "pw1" given there.
    assertTrue(NetworkRepo.INSTANCE.getUserService().commonLogin(new CommonRequestData("new@example.com", "pw1")).toBlocking().first().response().isSuccessful());
  }

  @Test
  public void conditionsNeedOneAndOtherNeedsWords() throws Exception {
    DisorderSelectorScreen selector = open(DisorderSelectorKey.create(SignupKey.create(null, Account.Type.patient, null)));
    // Next with no condition checked shows the error instead of moving on.
    click(selector, R.id.next_button);
    assertEquals(View.VISIBLE, selector.error.getVisibility());
    ((CheckBox) selector.checkboxContainerLeft.getChildAt(0)).setChecked(true);
    click(selector, R.id.next_button);
    DisorderDetailScreen detail = (DisorderDetailScreen) host.getScreen();
    CheckBox other = (CheckBox) detail.container.getChildAt(3);
    // Ticking the checkbox at position 3 adds a text input that must not be left empty.
    other.performClick();
    click(detail, R.id.submit);
    assertEquals("You can't leave this empty", detail.error.getError().toString());
    // Writes into the text field held as the second part of the first entry in getInputs().
    detail.getInputs().values().iterator().next().getSecond().setText("Anomic");
    click(detail, R.id.submit);
    assertTrue(host.getScreen() instanceof SinceScreen);
  }

  @Test
  public void sinceIsRequiredAndKeepsASecondColumnAnswer() throws Exception {
    SignupKey signup = SignupKey.create(null, Account.Type.patient, null);
    // GT_5_YEARS is expected to preselect the radio button with id 4 in the second column.
    signup.form().add(Diagnosis.builder().since("GT_5_YEARS").build());
    SinceScreen since = open(SinceKey.create(signup));
    assertTrue(((RadioButton) since.sinceContainerSecond.findViewById(4)).isChecked());
    // Resetting host makes the next open() start a fresh activity.
    host = null;
    SinceScreen blank = open(SinceKey.create(SignupKey.create(null, Account.Type.patient, Collections.<Page>singletonList(Diagnosis.builder().build()))));
    // A diagnosis with no since value leaves Next disabled.
    assertFalse(blank.nextButton.isEnabled());
  }

  @Test
  public void phoneAndLeadsourceAreChecked() throws Exception {
    StubServer.shared();
    SignupKey signup = account("phone@example.com");
    // Fills the diagnosis with one skill, the first known disorder and a since value before
    // opening the additional-info page.
    signup.form().add(Diagnosis.builder().skills(Collections.<Skill>singletonList(new Skill.memory())).disorders(Collections.singletonList(
        com.zenvoria.android.signup.v3.api.Disorder.getAll().get(0))).since("LT_3_MONTHS").build());
    AdditionalInfoScreen info = open(AdditionalInfoKey.create(signup));
    info.phoneEdit.setText("call me");
    click(info, 0x7f0a0511);
    // The text "call me" is refused as a phone number, with the error shown on the phone layout.
    assertEquals("Please enter a valid phone number", info.phoneLayout.getError().toString());
    View lead = open(LeadsourceKey.create(signup));
    // Next on an empty lead source page sets an error on the error view instead of moving on.
    click(lead, R.id.signup_leadsource_next);
    assertEquals("You can't leave this empty", ((TextView) lead.findViewById(R.id.signup_leadsource_error)).getError().toString());
  }
}
