/*
 * Keeps a process-wide flag that says whether bug reporting usage is exceeded, mirrored in the bug
 * reporting SharedPreferences. loadUsageExceeded reads the stored value into the static fields.
 * onUsageExceededChanged updates the fields first and then writes the new value back. Either call
 * sets usageChecked to true.
 */
package lanvalin;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

import prefs.PreferencesProvider;
import storage.PreferenceEditor;
import storage.PreferenceReader;

public final class LanvaLinUsage implements UsageListener {

    public static volatile boolean usageExceeded;
    public static boolean usageChecked;
    public static final LanvaLinUsage instance = new LanvaLinUsage();

    public static PreferenceReader getPreferences() {
        Context context = com.instabug.library.d_2.b();
        if (context == null) {
            return null;
        }
        return PreferencesProvider.getPreferences(context, "instabug_bug_reporting");
    }

    public final void loadUsageExceeded() {
        synchronized (this) {
            PreferenceReader preferences = getPreferences();
            // When no preferences are available, for example when d_2.b() returns null, the flag
            // loads as false.
            boolean exceeded = preferences != null ? preferences.getBoolean("bug_reporting_usage_exceeded", false) : false;
            usageChecked = true;
            usageExceeded = exceeded;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // lanvalin.UsageListener
    public final void onUsageExceededChanged(boolean exceeded) {
        usageExceeded = exceeded;
        usageChecked = true;
        PreferenceReader preferences = getPreferences();
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            PreferenceEditor preferenceEditor = (PreferenceEditor) editor;
            SharedPreferences.Editor updatedEditor = preferenceEditor.putBoolean("bug_reporting_usage_exceeded", exceeded);
            if (updatedEditor != null) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background without reporting failure.
                updatedEditor.apply();
            }
        }
    }
}
