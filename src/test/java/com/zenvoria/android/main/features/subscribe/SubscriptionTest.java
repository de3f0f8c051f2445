/*
 * Tests an expired patient's subscribe flow: the home screen shows the subscribe card, whose
 * button opens the plans screen, and a tap on the first plan buys it through the Amazon
 * PurchasingService store a test installs. Setup makes sure the stub server sells two products,
 * logs in a fresh patient marked expired, and waits for app data carrying the support phone
 * number. With no store, the purchase fails with a message naming that number. A forged receipt is
 * refused, and a receipt the stub server issued makes the account active and closes the screen.
 */
package com.zenvoria.android.main.features.subscribe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.*;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Receipt;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.homescreen.PatientHomeActivity;
import com.zenvoria.android.homescreen.screen.HomeSubscribe02Fragment;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.data.network.values.GlobalAppData;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.stubserver.StubServer;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J31/J32: an expired patient's home card opens the server's plans; store and receipt check decide. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends LoggedInClusterTest {
  /**
   * The stub server's live record of this test's patient; the tests read subscriptionStatus from
   * it after a purchase.
   */
  private ObjectNode account;

  /** Test code only: a paying store. */
  private void paidStore(boolean forged) {
    // With forged set the receipt string is one the server never issued; otherwise the server
    // issues a real receipt for the bought SKU, and purchaseUpdates always returns an empty list.
    PurchasingService.setStore(new PurchasingService.Store() {
      public Receipt purchase(String sku) { return new Receipt(forged ? "forged" : server.subscriptions.issueReceipt(sku), sku); }
      public List<Receipt> purchaseUpdates() { return new ArrayList<>(); }
    });
  }

  @Before
  public void expiredPatientWithPlans() throws Exception {
    var s = StubServer.shared();
    // The shared server outlives each test, so the products are added only while none exist, which
    // keeps them from doubling across tests.
    if (s.subscriptions.products.size() == 0) { // it sells once both lists load
      s.subscriptions.addProduct("zen.monthly", "$9.99", false);
      s.subscriptions.addProduct("zen.trial", "$0.00", true);
    }
    s.appData.put("supportPhoneNumber", "555-0100");
    // A nanoTime email gives each test a new patient, and put returns the same node, so account
    // shows what the server writes to it later.
    account = s.accounts.get(logIn("sub" + System.nanoTime() + "@example.com")).put("customerStatus", "expired");
    // The error toast embeds this number, so the app must have loaded it before any purchase.
    waitFor(() -> GlobalAppData.instance.getAppData() != null && "555-0100".equals(GlobalAppData.instance.getAppData().supportPhoneNumber));
  }

  /**
   * Leaves no store for the next test; the unpaid test relies on starting with none.
   */
  @After
  public void unpaidStore() { PurchasingService.setStore(null); }

  /**
   * Waits for the subscribe card to be the fragment shown, taps its button and builds the plans
   * screen from the intent that tap started.
   */
  private SubscriptionActivity open() throws InterruptedException {
    var home = Robolectric.buildActivity(PatientHomeActivity.class).setup().get();
    waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeSubscribe02Fragment);
    home.findViewById(R.id.primaryButton).performClick();
    return Robolectric.buildActivity(SubscriptionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
  }

  private SubscriptionActivity buyFirstPlan() throws InterruptedException {
    var screen = open();
    LinearLayout plans = screen.findViewById(R.id.subscriptionButtonLayout);
    // The first plan button must read the first product's SKU and price, which also proves the
    // server's plans have been laid out.
    waitFor(() -> plans.getChildCount() > 0 && "zen.monthly $9.99".equals(((TextView) plans.getChildAt(0)).getText().toString()));
    plans.getChildAt(0).performClick();
    // Every outcome tested here ends in a toast, so this waits for one before returning.
    waitFor(() -> ShadowToast.getLatestToast() != null);
    return screen;
  }

  @Test
  public void unpaidIsOfferedPlansAndNotLetThrough() throws Exception {
    var screen = buyFirstPlan();
    assertEquals(screen.getString(R.string.amazon_iap_purchase_limit_error, "555-0100"), ShadowToast.getTextOfLatestToast());
    // The screen must stay open and the account must gain no subscriptionStatus.
    assertFalse(screen.isFinishing() || account.has("subscriptionStatus"));
  }

  @Test
  public void forgedReceiptIsRefused() throws Exception {
    paidStore(true);
    var screen = buyFirstPlan();
    // startsWith lets the toast carry more text after the receipt-check error string.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.iap_rvs_error)));
    assertFalse(screen.isFinishing() || account.has("subscriptionStatus"));
  }

  @Test
  public void paidReceiptIsVerifiedAndTheAppMovesOn() throws Exception {
    paidStore(false);
    // A verified receipt finishes the plans screen and marks the account active on the server.
    assertTrue(buyFirstPlan().isFinishing());
    assertEquals("active", account.get("subscriptionStatus").asText());
    // Opening the plans screen again must now show the already-subscribed title.
    TextView title = open().findViewById(R.id.subscription_title);
    waitFor(() -> SubscriptionStatus.ALREADY_SUBSCRIBED_TITLE.equals(title.getText().toString()));
  }
}
