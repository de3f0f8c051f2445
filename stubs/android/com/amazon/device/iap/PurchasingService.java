// Stand-in for the Amazon in-app purchasing SDK (not served here): a store that answers UNPAID (purchases fail, no receipts); only tests may make it answer paid.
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
  private static final UserData USER = new UserData("stand-in-user", "US");
  private static PurchasingListener listener;
  private static String paidSku;

  private PurchasingService() {}

  public static void registerListener(Context context, PurchasingListener purchasingListener) {
    listener = purchasingListener;
  }

  /** Tests only: a sku makes purchases succeed and purchase updates hold a receipt for it; null is unpaid. */
  public static void setTestAnswer(String sku) {
    if (!"robolectric".equals(Build.FINGERPRINT)) throw new IllegalStateException("tests only");
    paidSku = sku;
  }

  public static RequestId purchase(String sku) {
    RequestId id = new RequestId();
    boolean paid = paidSku != null;
    answer(l -> l.onPurchaseResponse(new PurchaseResponse(id, paid ? PurchaseResponse.RequestStatus.SUCCESSFUL
        : PurchaseResponse.RequestStatus.FAILED, USER, paid ? new Receipt(sku) : null)));
    return id;
  }

  public static RequestId getPurchaseUpdates(boolean reset) {
    RequestId id = new RequestId();
    List<Receipt> receipts = new ArrayList<>();
    if (paidSku != null) receipts.add(new Receipt(paidSku));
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
