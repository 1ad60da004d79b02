/*
 * Lazily creates one shared holder for the crash preference store, built by PreferenceFactory from
 * the context that d_2.b() returns; getInstance returns null for as long as that context is null.
 */
package app.crash3;

import android.content.Context;

import prefs.PreferenceFactory;

import storage.PreferenceReader;

public final class CrashPreferences2 {

    public static CrashPreferences2 instance;
    public final PreferenceReader preferences;

    public static CrashPreferences2 getInstance() {
        if (instance == null && com.instabug.library.d_2.b() != null) {
            Context context = com.instabug.library.d_2.b();
            instance = new CrashPreferences2(context);
        }

        return instance;
    }

    public CrashPreferences2(Context context) {
        preferences = PreferenceFactory.getPreferences(context, "instabug_crash");
    }
}
