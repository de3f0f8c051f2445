/*
 * Feeds connectivity broadcasts straight into NetworkReceiver, with the sign-up host as the
 * context. While Robolectric reports an active network, no dialog appears. With no active network,
 * the check dialog opens, shows no network type and no internet, probes the server, and dismisses
 * itself once the server reports as available.
 */
package com.zenvoria.android.main.features.check_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.main.flow.activity.NetworkReceiver;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J29: without a network the check dialog shows it, and closes itself once the server answers. */
@RunWith(RobolectricTestRunner.class)
public class CheckNetworkClusterTest {

  @Test
  public void offlineShowsTheCheckUntilTheServerAnswers() throws Exception {
    // Calling shared() makes sure the stub server is running before the host starts.
    StubServer.shared();
    PatientSignUpActivity host = Robolectric.buildActivity(PatientSignUpActivity.class).setup().get();
    ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Robolectric's default connectivity has an active network, so this first broadcast is
    // expected to show nothing.
    new NetworkReceiver().onReceive(host, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    assertNull(ShadowDialog.getLatestDialog());

    // With no active network info, the next broadcast is treated as offline.
    shadowOf(cm).setActiveNetworkInfo(null);
    new NetworkReceiver().onReceive(host, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView server = dialog.findViewById(R.id.text_server_status);
    // The server status fills in asynchronously, so this polls until it reads as available.
    LoggedInClusterTest.waitFor(() -> server.getText().toString().startsWith("Available"));
    assertEquals("None", ((TextView) dialog.findViewById(R.id.text_network_type)).getText().toString());
    assertEquals("Not connected", ((TextView) dialog.findViewById(R.id.text_internet_status)).getText().toString());
    // The self-dismissal follows the server's answer, so it is awaited separately.
    LoggedInClusterTest.waitFor(() -> !dialog.isShowing());
  }
}
