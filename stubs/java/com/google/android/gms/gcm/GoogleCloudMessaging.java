/*
 * Stand-in for Google Cloud Messaging (not served; the push service is not rebuilt). A push
 * reaches the app as the broadcast the device's Play Services would send: an intent with the
 * message fields as extras and "message_type" (absent means a plain message). register() hands
 * out a fresh device token.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }

    public String register(String... senderIds) {
        return "token-" + UUID.randomUUID();
    }
}
