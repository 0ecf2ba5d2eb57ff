/*
 * Stand-in for the Umeng analytics SDK (no registry serves it; nothing is sent anywhere). It keeps
 * the events it is given, and which screen is resumed.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static class Event {
        public final Context context;
        public final String id;

        Event(Context context, String id) {
            this.context = context;
            this.id = id;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static Context resumed;

    public static synchronized void init(Context context) {
    }

    public static synchronized void onEvent(Context context, String id) {
        events.add(new Event(context, id));
    }

    public static synchronized void onResume(Context context) {
        resumed = context;
    }

    public static synchronized void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
