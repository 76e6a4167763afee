// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): hands out a device token it makes and keeps.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The FCM entry point without Google services. The device token is made once per process
 * ({@code stub-fcm-<uuid>}, or the value of the system property {@code stub.firebase.token}) and
 * returned by every {@link #getToken()} call as an already completed task.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token;

    private FirebaseMessaging(String token) {
        this.token = token;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            String fixed = System.getProperty("stub.firebase.token");
            instance = new FirebaseMessaging(fixed != null && !fixed.isEmpty() ? fixed : "stub-fcm-" + UUID.randomUUID());
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
