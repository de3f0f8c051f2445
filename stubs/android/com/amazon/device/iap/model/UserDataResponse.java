// Stand-in for the Amazon in-app purchasing SDK (not served here).
package com.amazon.device.iap.model;

/**
 * Unlike Amazon's, holds no request id.
 */
public final class UserDataResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

  private final RequestStatus requestStatus;
  private final UserData userData;

  public UserDataResponse(RequestStatus requestStatus, UserData userData) {
    this.requestStatus = requestStatus;
    this.userData = userData;
  }

  public RequestStatus getRequestStatus() {
    return requestStatus;
  }

  public UserData getUserData() {
    return userData;
  }
}
