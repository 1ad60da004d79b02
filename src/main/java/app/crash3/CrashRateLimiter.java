/*
 * Keeps a crash-request rate limit in the CrashPreferences2 store. setLimitedUntil records when a
 * request started, setLimitCount turns a limit in seconds into an end time counted from that
 * stored start, and isLimited compares the clock with both stored times. So setLimitedUntil must
 * run before setLimitCount. The three limit methods synchronize on this object, and they do
 * nothing, or report no limit, while CrashPreferences2 has no instance. The class also creates
 * empty lists and filters bundles as a task continuation.
 */
package app.crash3;

import android.os.Bundle;

import factory.ObjectFactory;

import java.util.ArrayList;

import app.messaging.RequestSender;

import ratelimit.RateLimitSettings;

import storage.PreferenceEditor;
import storage.PreferenceReader;

import app.tasks.Task;
import tasks.TaskContinuation;
import tasks.TerminationManager;

public final class CrashRateLimiter implements RateLimitSettings, TaskContinuation, ObjectFactory {
    public static CrashRateLimiter instance;

    public static final CrashRateLimiter INSTANCE = new CrashRateLimiter();

    /**
     * Synchronized so that concurrent first calls share one lazily created object.
     */
    public static synchronized CrashRateLimiter getInstance() {
        if (instance == null) {
            instance = new CrashRateLimiter();
        }
        return instance;
    }

    @Override // ratelimit.RateLimitSettings
    public synchronized void setLimitedUntil(long j) {
        if (CrashPreferences2.getInstance() == null) {
            return;
        }
        PreferenceReader preferenceReader = CrashPreferences2.getInstance().preferences;
        if (preferenceReader != null) {
            ((PreferenceEditor) preferenceReader.edit())
                    .putLong("last_crash_request_started_at", j)
                    .apply();
        }
    }

    @Override // ratelimit.RateLimitSettings
    public synchronized void setLimitCount(int i) {
        if (CrashPreferences2.getInstance() == null) {
            return;
        }
        PreferenceReader preferenceReader = CrashPreferences2.getInstance().preferences;
        // Widened to long before multiplying so large second counts don't overflow int; e.g. i =
        // 60 with a stored start of 1,000,000 stores 1,060,000.
        long j = 1000 * ((long) i);
        if (preferenceReader != null) {
            // A start that was never written defaults to 0, so the end lands i seconds after the
            // epoch, and isLimited still reports no limit because it rejects a zero start.
            j += preferenceReader.getLong("last_crash_request_started_at", 0);
            ((PreferenceEditor) preferenceReader.edit()).putLong("crashes_rate_limited_until", j).apply();
        }
    }

    @Override // ratelimit.RateLimitSettings
    public synchronized boolean isLimited() {
        boolean z = false;
        if (CrashPreferences2.getInstance() == null) {
            return false;
        }
        PreferenceReader preferenceReader = CrashPreferences2.getInstance().preferences;
        long j = 0;
        long j2 = preferenceReader == null ? 0 : preferenceReader.getLong("last_crash_request_started_at", 0);
        PreferenceReader preferenceReader2 = CrashPreferences2.getInstance().preferences;
        if (preferenceReader2 != null) {
            j = preferenceReader2.getLong("crashes_rate_limited_until", 0);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Limited only strictly between start and end, and a zero for either key counts as unset.
        // E.g. start 1,000 and end 61,000: a clock of 30,000 is limited, 61,000 is not.
        if (j2 != 0 && j != 0 && currentTimeMillis > j2 && currentTimeMillis < j) {
            z = true;
        }
        return z;
    }

    @Override // factory.ObjectFactory
    public Object create() {
        return new ArrayList();
    }

    @Override // tasks.TaskContinuation
    public Task then(Object obj) {
        // A bundle with a "google.messenger" key becomes a null result; any other bundle, null
        // included, passes through unchanged.
        Bundle bundle = (Bundle) obj;
        int counter = RequestSender.counter;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TerminationManager.withResult(null);
        }
        return TerminationManager.withResult(bundle);
    }
}
