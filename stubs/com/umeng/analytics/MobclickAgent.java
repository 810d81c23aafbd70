// Stand-in for com.umeng.analytics.MobclickAgent (the current Umeng analytics SDK, not served by a registry; the old jars lack preInit and onEventObject): keeps the reported events in memory (the newest 1000) instead of uploading them.
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final int MAX_EVENTS = 1000;
    private static final LinkedList<Event> sEvents = new LinkedList<>();

    /** One reported event: its id, its attributes and when it was reported. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;
        public final long time;

        Event(String id, Map<String, Object> attributes, long time) {
            this.id = id;
            this.attributes = attributes;
            this.time = time;
        }
    }

    private MobclickAgent() {
    }

    /** Records event id with a copy of its attributes; a null or empty id is dropped, as the SDK does. */
    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        Map<String, Object> copy = attributes == null ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(attributes));
        synchronized (sEvents) {
            sEvents.add(new Event(eventId, copy, System.currentTimeMillis()));
            while (sEvents.size() > MAX_EVENTS) {
                sEvents.removeFirst();
            }
        }
    }

    /** The events kept so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (sEvents) {
            return new ArrayList<>(sEvents);
        }
    }
}
