/*
 * Stand-in for the Umeng analytics SDK (no registry serves it; nothing is sent anywhere). It keeps
 * the events it is given.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static class Event {
        public final String id;

        Event(String id) {
            this.id = id;
        }
    }

    private static final List<Event> events = new ArrayList<>();

    public static synchronized void init(Context context) {
    }

    public static synchronized void onEvent(Context context, String id) {
        events.add(new Event(id));
    }

    /**
     * Empty here; Umeng's onResume starts timing the session for analytics.
     */
    public static synchronized void onResume(Context context) {
    }

    public static synchronized void onPause(Context context) {
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
