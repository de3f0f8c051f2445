package com.zenvoria.android.advancedmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.advancedmode.clinician.removePatient.RemovePatientActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.features.user.UserBus;
import com.zenvoria.android.main.features.user.UserMessage;
import com.zenvoria.android.user.CTUser;
import com.zenvoria.stubserver.ClinicianRoutes;
import com.zenvoria.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A1-A8, A10: a logged-in clinician's advanced mode against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedModeClusterTest extends LoggedInClusterTest {
  private ObjectNode ann, bob;
  private AdvancedModeActivity a;

  @Before
  public void logInClinician() throws Exception {
    System.setProperty("zenvoria.edition", "clinician");
    server = StubServer.shared();
    startUserLayerOnce(true);
    ObjectNode doc = server.addClinician("doc" + System.nanoTime() + "@x.org", "pw");
    ann = server.addPatient("ann" + System.nanoTime() + "@x.org", "pw").put("nickname", "Ann");
    bob = server.addPatient("bob" + System.nanoTime() + "@x.org", "pw").put("nickname", "Bob");
    ClinicianRoutes.assign(ann, doc);
    ClinicianRoutes.assign(bob, doc);
    UserBus.Companion.getInstance().send(new UserMessage.Login(server.issueToken(doc.get("id").asLong())));
    waitFor(() -> CTUser.getInstance().isUserTypeClinician());
    a = Robolectric.buildActivity(AdvancedModeActivity.class, AdvancedModeActivity.Companion.getIntent(RuntimeEnvironment.getApplication())).setup().get();
    waitFor(() -> list().getAdapter().getItemCount() == 8);
  }

  @After
  public void patientEdition() { System.clearProperty("zenvoria.edition"); }

  private RecyclerView list() {
    RecyclerView list = a.findViewById(R.id.clientList);
    list.measure(0, 0);
    list.layout(0, 0, 600, 4000);
    return list;
  }

  @Test
  public void listSearchPickAndRemove() throws Exception {
    EditText search = list().findViewById(R.id.searchClients);
    search.setText("an");
    waitFor(() -> list().getAdapter().getItemCount() == 7);
    View row = list().getChildAt(6);
    assertEquals("Ann", ((TextView) row.findViewById(R.id.patientName)).getText().toString());
    row.performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Ann", ((TextView) a.findViewById(R.id.clientName)).getText().toString());
    row.findViewById(R.id.removePatient).performClick();
    Intent remove = shadowOf(a).getNextStartedActivity();
    assertEquals(RemovePatientActivity.class.getName(), remove.getComponent().getClassName());
    RemovePatientActivity r = Robolectric.buildActivity(RemovePatientActivity.class, remove).setup().get();
    r.findViewById(R.id.nextButton).performClick();
    waitFor(() -> r.getSupportFragmentManager().findFragmentByTag("javaClass") != null);
    r.getSupportFragmentManager().findFragmentByTag("javaClass").requireView().findViewById(R.id.okButton).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
    assertFalse(ann.has("clinicianId"));
  }

  @Test
  public void clientSettingsReachServer() throws Exception {
    list().getChildAt(7).performClick();
    waitFor(() -> a.findViewById(R.id.playTwice) != null);
    a.findViewById(R.id.playTwice).performClick();
    waitFor(() -> "2".equals(bob.path("preferences").path("repeat_instr_count").asText()));
  }
}
