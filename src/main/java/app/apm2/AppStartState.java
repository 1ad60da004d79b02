/*
 * Holds app-start tracking flags, a session record and a timings map that the constructor seeds
 * with an APP_CREATION entry.
 */
package app.apm2;

import android.annotation.SuppressLint;

import apm.Timing;

import java.util.HashMap;

import telemetry.TraceRecord;

public final class AppStartState {

    public final HashMap timings = new HashMap<>();
    public boolean enabled = true;
    public boolean paused;
    public boolean traceEnabled = true;
    public boolean networkEnabled = false;
    public boolean uiEnabled = false;
    public TraceRecord sessionInfo;

    @SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
    public AppStartState() {
        Timing timing = new Timing();
        // Both stamps are in microseconds: 1,700 ms of wall clock becomes 1,700,000, and 5,000,000
        // ns of nanoTime becomes 5,000.
        timing.timestamp = System.currentTimeMillis() * 1000L;
        timing.uptimeMicros = System.nanoTime() / 1000L;
        timings.put(com.instabug.apm.model.a_2.APP_CREATION, timing);
    }
}
