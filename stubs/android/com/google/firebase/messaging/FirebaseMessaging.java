// Stand-in for Firebase Cloud Messaging (not served by the registries here): hands out one
// device token per install, made up locally instead of issued by Google.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public synchronized Task<String> getToken() {
        if (token == null) token = UUID.randomUUID().toString();
        return new Task<>(token);
    }
}
