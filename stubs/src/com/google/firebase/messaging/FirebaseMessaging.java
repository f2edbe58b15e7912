// Stand-in for Firebase Messaging's topic subscriptions: keeps the topics subscribed to.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    /** The topics subscribed to. */
    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging a() {
        return instance;
    }

    /** Subscribes to a topic. */
    public synchronized void a(String topic) {
        topics.add(topic);
    }
}
