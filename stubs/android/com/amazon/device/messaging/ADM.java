package com.amazon.device.messaging;

import android.content.Context;

/** Stand-in for Amazon Device Messaging (not served by any registry): registration ids are kept in memory. */
public class ADM {
    private static String registrationId;

    public ADM(Context context) {
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void startRegister() {
        registrationId = "adm-" + System.nanoTime();
    }

    public void startUnregister() {
        registrationId = null;
    }
}
