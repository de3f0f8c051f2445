// Stand-in for Firebase Analytics (not served by the registries here): records the events it is
// given in memory instead of sending them to Google.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;
  public final List<String> events = new ArrayList<>();
  private String userId;

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    events.add(name);
  }

  public void setUserId(String id) {
    userId = id;
  }
}
