// Stand-in for the Amazon in-app purchasing SDK (not served here).
package com.amazon.device.iap.model;

import java.util.Set;

/**
 * Unlike Amazon's, holds no request id or product data.
 */
public final class ProductDataResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

  private final RequestStatus requestStatus;
  private final Set<String> unavailableSkus;

  public ProductDataResponse(RequestStatus requestStatus, Set<String> unavailableSkus) {
    this.requestStatus = requestStatus;
    this.unavailableSkus = unavailableSkus;
  }

  public RequestStatus getRequestStatus() {
    return requestStatus;
  }

  public Set<String> getUnavailableSkus() {
    return unavailableSkus;
  }
}
