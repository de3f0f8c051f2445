// Stand-in for the Amazon in-app purchasing SDK (not served here).
package com.amazon.device.iap.model;

import java.util.List;

/**
 * Unlike Amazon's, holds no request id or user data.
 */
public final class PurchaseUpdatesResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

  private final RequestStatus requestStatus;
  private final List<Receipt> receipts;
  private final boolean hasMore;

  public PurchaseUpdatesResponse(RequestStatus requestStatus, List<Receipt> receipts, boolean hasMore) {
    this.requestStatus = requestStatus;
    this.receipts = receipts;
    this.hasMore = hasMore;
  }

  public RequestStatus getRequestStatus() {
    return requestStatus;
  }

  public List<Receipt> getReceipts() {
    return receipts;
  }

  public boolean hasMore() {
    return hasMore;
  }
}
