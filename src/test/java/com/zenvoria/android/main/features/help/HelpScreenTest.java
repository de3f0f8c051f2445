/*
 * Tests the help screen inflated alone into a bare activity. The phone and email rows fire dial
 * and send-to intents built from the server's app data. Clearing the cache deletes the local
 * resource folder and asks a resource bundle service to download the files again, and the button
 * is re-enabled once that finishes. A network check opened from this screen stays open. Support
 * app data is put on the stub server once for the whole class and removed after it.
 */
package com.zenvoria.android.main.features.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.data.network.values.GlobalAppData;
import com.zenvoria.android.main.data.resource.ResourceBundleService;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

  // TODO from Landing once the splash screen is in the build
  private Activity host() {
    // A plain Activity is enough here because the layout carries the whole help screen.
    Activity host = Robolectric.setupActivity(Activity.class);
    host.setContentView(R.layout.help_screen);
    return host;
  }

  private HelpScreen help(Activity host) {
    // Expects the root of help_screen to be a HelpScreen, found as the first child of the content
    // frame.
    return (HelpScreen) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
  }

  /** Before each test's App.onCreate loads the server's app data. */
  @BeforeClass
  public static void appData() throws Exception {
    // The displayed number and the dial URI come from separate fields, which lets the test check
    // that the text and the dialed data differ as expected.
    StubServer.shared().appData.put("supportEmail", "help@example.com").put("supportPhoneNumber", "555 0100").put("supportPhoneNumberHref", "tel:5550100");
  }

  @AfterClass
  public static void clear() throws Exception { StubServer.shared().appData.removeAll(); }

  @Test
  public void callAndEmailOpenDialerAndMailApp() throws Exception {
    // App data arrives asynchronously, so this waits until it holds the expected href.
    LoggedInClusterTest.waitFor(() -> GlobalAppData.instance.getAppData() != null && "tel:5550100".equals(GlobalAppData.instance.getAppData().getSupportPhoneNumberHref()));
    Activity host = host();
    ResolveInfo dialer = new ResolveInfo();
    dialer.activityInfo = new ActivityInfo();
    dialer.activityInfo.packageName = "dialer";
    dialer.activityInfo.name = "Dialer";
    // Registers a resolver for exactly this dial intent, so Robolectric's package manager reports
    // an app that can handle it.
    shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")), dialer);
    HelpScreen help = help(host);
    assertTrue(help.callUsText.getText().toString().contains("555 0100"));

    help.findViewById(R.id.phone_layout).performClick();
    ShadowLooper.idleMainLooper();
    // getNextStartedActivity hands back started intents in order, so the dial comes before the
    // mail intent.
    assertEquals("tel:5550100", shadowOf(host).getNextStartedActivity().getDataString());
    help.findViewById(R.id.email_layout).performClick();
    ShadowLooper.idleMainLooper();
    Intent mail = shadowOf(host).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertArrayEquals(new String[] {"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
  }

  @Test
  public void clearCacheReloadsResourcesFromTheServer() throws Exception {
    StubServer server = StubServer.shared();
    // The stub server will serve this file under en/prompt.txt when the resources are fetched
    // again.
    server.help.resources.put("en/prompt.txt", "hello");
    Activity host = host();
    // A stale file that the cache clear is expected to delete.
    File old = new File(host.getFilesDir(), "resources/old.txt");
    old.getParentFile().mkdirs();
    old.createNewFile();

    help(host).clearCacheButton.performClick();
    Intent service = null;
    // The clear runs asynchronously, so this polls up to 100 times at 20 ms each, about two
    // seconds in total, until a service start appears.
    for (int i = 0; i < 100 && service == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      service = shadowOf(host.getApplication()).getNextStartedService();
    }
    assertFalse(old.exists());
    // The button stays disabled while the reload is still pending.
    assertFalse(help(host).clearCacheButton.isEnabled());

    // Robolectric does not run the services an app starts, so the captured intent is handed to the
    // IntentService and handled on this thread.
    Robolectric.buildIntentService(ResourceBundleService.class, service).create().handleIntent();
    ShadowLooper.idleMainLooper();
    assertEquals("hello", new String(Files.readAllBytes(new File(host.getFilesDir(), "resources/en/prompt.txt").toPath())));
    // After the download has been written to disk, the button is expected to be enabled again.
    assertTrue(help(host).clearCacheButton.isEnabled());
  }

  /** J28: Check network while connected shows the network check with the connected status; opened by the user, it stays open. */
  @Test
  public void checkNetworkShowsTheConnection() throws Exception {
    System.setProperty("zenvoria.pingUrl", StubServer.shared().baseUrl()); // the ping reaches the stand-in, not the internet
    help(host()).findViewById(R.id.internet_layout).performClick();
    Dialog check = ShadowDialog.getLatestDialog();
    TextView internet = check.findViewById(R.id.text_internet_status), server = check.findViewById(R.id.text_server_status);
    LoggedInClusterTest.waitFor(() -> internet.getText().toString().startsWith("Connected") && server.getText().toString().startsWith("Available"));
    // Robolectric's default active network is mobile, so the type reads as mobile data.
    assertTrue(((TextView) check.findViewById(R.id.text_network_type)).getText().toString().startsWith("Mobile data"));
    Thread.sleep(1500); // a check the system opened closes itself a second after the server answers
    ShadowLooper.idleMainLooper();
    // The dialog is still showing well after the one-second self-close window a system-opened
    // check would use.
    assertTrue(check.isShowing());
  }
}
