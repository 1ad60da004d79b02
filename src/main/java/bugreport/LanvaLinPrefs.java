/*
 * Wraps the "instabug_bug_reporting" preferences and an editor over them, created once behind a
 * shared instance.
 */
package bugreport;

import storage.PreferenceReader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsFactory;

public final class LanvaLinPrefs {
    public final PreferenceReader prefs;
    public SharedPreferences.Editor editor;

    public LanvaLinPrefs(Context appContext) {
        this.prefs = PrefsFactory.getPreferences(appContext, "instabug_bug_reporting");
        // When no preferences come back, editor stays null, so callers must check it before
        // writing.
        if (prefs != null) {
            this.editor = prefs.edit();
        }
    }

    public static LanvaLinPrefs instance;

    public static @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE") synchronized LanvaLinPrefs
    getInstance() {
        // Returns null while d_2.b() yields null, and because instance stays null, the next call
        // tries again.
        if (instance == null) {
            if (com.instabug.library.d_2.b() != null) {
                Context context = com.instabug.library.d_2.b();
                synchronized (LanvaLinPrefs.class) {
                    instance = new LanvaLinPrefs(context);
                }
            }
        }
        return instance;
    }
}
