// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): a received message's data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A message as delivered to {@link FirebaseMessagingService}: its data payload is every string
 * entry of the bundle except FCM's own keys ({@code google.*}, {@code gcm.*}, {@code from},
 * {@code collapse_key}, {@code message_type}).
 */
public final class RemoteMessage {
    private final Map<String, String> data;

    @SuppressWarnings("deprecation") // Bundle.get: the type of each value is not known up front
    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                        || key.equals("collapse_key") || key.equals("message_type")) continue;
                Object value = bundle.get(key);
                if (value instanceof String) map.put(key, (String) value);
            }
        }
        this.data = Collections.unmodifiableMap(map);
    }

    public Map<String, String> getData() {
        return data;
    }
}
