// Stand-in for the Amazon in-app purchasing SDK (not served here): a subscription receipt.
package com.amazon.device.iap.model;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class Receipt {
  private final String receiptId;
  private final String sku;
  private final Date purchaseDate = new Date();

  public Receipt(String receiptId, String sku) {
    this.receiptId = receiptId;
    this.sku = sku;
  }

  public String getReceiptId() {
    return receiptId;
  }

  public String getSku() {
    return sku;
  }

  public String getTermSku() {
    return sku;
  }

  /**
   * Fixed here; Amazon's receipt reports the bought product's type.
   */
  public ProductType getProductType() {
    return ProductType.SUBSCRIPTION;
  }

  public Date getPurchaseDate() {
    return purchaseDate;
  }

  /**
   * Always null, so no receipt reads as cancelled.
   */
  public Date getCancelDate() {
    return null;
  }

  public JSONObject toJSON() {
    try {
      return new JSONObject().put("receiptId", receiptId).put("sku", sku).put("purchaseDate", purchaseDate.getTime());
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
