/*
 * Per-session recorder that appends Snapshot events to a thread-safe deque in arrival order and
 * remembers whether any added event was an activity or fragment resume. The newest event is read
 * back from the tail; the session id and uuid are fixed at construction, while the current screen,
 * capture flag and reporter stay writable.
 */
package app.capture;

import java.util.concurrent.LinkedBlockingDeque;

import app.report.StepsReporter;

public final class StepsRecorder {

    public final LinkedBlockingDeque<Snapshot> events;
    public String currentScreen;
    public final String sessionId;
    public boolean resumed;
    public final String uuid;
    public volatile boolean isCapturing = false;
    public StepsReporter reporter;

    public StepsRecorder(String sessionId, String screen, String uuid) {
        this.sessionId = sessionId;
        this.currentScreen = screen;
        this.events = new LinkedBlockingDeque<>();
        this.uuid = uuid;
    }

    public final void addEvent(Snapshot e) {
        this.events.add(e);

        // Here the flag is only set, never cleared; a null event type is skipped rather than
        // compared.
        if (e.eventType != null && (e.eventType.equals("ACTIVITY_RESUMED") || e.eventType.equals("FRAGMENT_RESUMED"))) {
            this.resumed = true;
        }
    }

    public final Snapshot getLastEvent() {
        // Returns the most recently added event, or null when none has been added yet.
        if (this.events != null && this.events.size() > 0) {
            return this.events.peekLast();
        }
        return null;
    }
}
