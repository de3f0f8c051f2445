/*
 * Tests account deletion from the settings drawer's account screen against the stub server. The
 * delete helper opens the account info fragment and can save a new nickname first, waiting for its
 * PUT. It then opens the delete dialog, presses delete and waits for the result fragment. It
 * leaves that child fragment manager and the dialog in fields for the tests to inspect. One test
 * checks a plain deletion, the other a refusal for an account with a clinician linked.
 */
package com.zenvoria.android.homescreen;

import static org.junit.Assert.*;

import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.zenvoria.android.homescreen.patientsettings.SettingsParentFragment;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** D3: deletion from the settings drawer's account screen; a refusal (a therapist linked, also after an account-info save) keeps the dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountClusterTest extends LoggedInClusterTest {
  /**
   * The account info fragment's child manager, where the delete dialog and the result fragment are
   * looked up; delete sets it.
   */
  private FragmentManager account;
  /**
   * The delete dialog as delete found it, kept so the tests can ask whether it is still added.
   */
  private Fragment dialog;

  /** Deletes from the account screen, after saving this name there unless null. */
  private void delete(String name) throws Exception {
    PatientHomeActivity home = ChangePasswordClusterTest.home();
    SettingsParentFragment settings = (SettingsParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.settingsParentFragmentContainer);
    settings.requireView().findViewById(R.id.editAccountInfoButton).performClick();
    // Idling lets the account info fragment be committed into the settings container before it is
    // looked up.
    ShadowLooper.idleMainLooper();
    Fragment info = settings.getChildFragmentManager().findFragmentById(R.id.settingsFragmentContainer);
    if (name != null) {
      ((EditText) info.requireView().findViewById(R.id.accountNameEdit)).setText(name);
      info.requireView().findViewById(R.id.accountSaveButton).performClick();
      // Waits for a PUT whose body nickname equals the name, so the save reaches the server before
      // deletion is requested; other recorded calls are ignored.
      waitFor(() -> server.calls.stream().anyMatch(c -> c.method.equals("PUT") && name.equals(c.body.path("nickname").asText())));
    }
    info.requireView().findViewById(R.id.deleteAccountButton).performClick();
    // Idling lets the delete dialog be added to the info fragment's child manager before the
    // lookup.
    ShadowLooper.idleMainLooper();
    account = info.getChildFragmentManager();
    dialog = account.findFragmentByTag("DeleteAccountDialog");
    dialog.requireView().findViewById(R.id.deleteButton).performClick();
    // Waiting for the result fragment covers both outcomes, since the tests then read the result
    // or the dialog.
    waitFor(() -> account.findFragmentByTag("DeleteAccountResult") != null);
  }

  @Test
  public void deletionRemovesTheAccountAndClosesTheDialog() throws Exception {
    long id = logIn("delete-me@example.com");
    delete(null);
    // The account's id is gone from the server's accounts.
    assertFalse(server.accounts.containsKey(id));
    assertFalse(dialog.isAdded());
  }

  @Test
  public void refusedDeletionKeepsTheDialogAndTellsWhy() throws Exception {
    long id = logIn("has-therapist@example.com");
    // Marks the server account as linked to a clinician before deletion, which makes the server
    // refuse.
    server.accounts.get(id).put("haveClinician", true);
    delete("Sam");
    // The nickname save still went through, although the deletion after it was refused.
    assertEquals("Sam", server.accounts.get(id).path("nickname").asText());
    DialogFragment result = (DialogFragment) account.findFragmentByTag("DeleteAccountResult");
    assertEquals("Remove your therapist before deleting the account", result.requireArguments().getString("message"));
    assertTrue(dialog.isAdded());
  }
}
