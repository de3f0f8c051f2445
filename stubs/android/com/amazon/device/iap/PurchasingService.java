// Stand-in for the Amazon in-app purchasing SDK (not served here): a store that answers UNPAID (purchases fail, no receipts); only a test's Store may answer paid.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class PurchasingService {
  /** How the store answers: a receipt for a purchase (null: it fails) and the receipts it holds. */
  public interface Store {
    Receipt purchase(String sku);

    List<Receipt> purchaseUpdates();
  }

  private static final Store UNPAID = new Store() {
    @Override
    public Receipt purchase(String sku) {
      return null;
    }

    @Override
    public List<Receipt> purchaseUpdates() {
      return new ArrayList<>();
    }
  };
  private static final UserData USER = new UserData("stand-in-user", "US");
  private static PurchasingListener listener;
  private static Store store = UNPAID;

  private PurchasingService() {}

  public static void registerListener(Context context, PurchasingListener purchasingListener) {
    listener = purchasingListener;
  }

  /** Tests only: the store's answers; null restores the unpaid store. */
  public static void setStore(Store testStore) {
    if (!"robolectric".equals(Build.FINGERPRINT)) throw new IllegalStateException("tests only");
    store = testStore == null ? UNPAID : testStore;
  }

  public static RequestId purchase(String sku) {
    RequestId id = new RequestId();
    Receipt receipt = store.purchase(sku);
    answer(l -> l.onPurchaseResponse(new PurchaseResponse(id, receipt != null ? PurchaseResponse.RequestStatus.SUCCESSFUL
        : PurchaseResponse.RequestStatus.FAILED, USER, receipt)));
    return id;
  }

  public static RequestId getPurchaseUpdates(boolean reset) {
    RequestId id = new RequestId();
    List<Receipt> receipts = store.purchaseUpdates();
    answer(l -> l.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(
        PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, receipts, false)));
    return id;
  }

  public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
  }

  private static void answer(Consumer<PurchasingListener> call) {
    PurchasingListener l = listener;
    if (l != null) new Handler(Looper.getMainLooper()).post(() -> call.accept(l));
  }
}
