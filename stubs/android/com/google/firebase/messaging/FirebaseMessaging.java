// Stand-in for Firebase Cloud Messaging (not served by the registries here): hands out a push token
// made on this device; nothing is received.
package com.google.firebase.messaging;

import java.util.UUID;

public final class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
  private String token;

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public synchronized String getToken() {
    if (token == null) token = UUID.randomUUID().toString();
    return token;
  }

  public synchronized void deleteToken() {
    token = null;
  }
}
