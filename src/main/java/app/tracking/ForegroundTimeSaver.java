/*
 * Records the current wall-clock time under the ib_last_foreground_time preference each time it
 * runs.
 */
package app.tracking;

import android.content.SharedPreferences;

import settings.ContextProvider;
import settings.PreferenceStore;

public final class ForegroundTimeSaver implements Runnable {
    @Override
    public final void run() {
        ContextProvider contextProvider = ContextProvider.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        contextProvider.getClass();
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // Nothing is written when the store or its editor is null. commit writes synchronously on
        // the running thread, and its boolean result is ignored.
        if (preferenceStore != null) {
            SharedPreferences.Editor editor = PreferenceStore.getInstance().editor;
            if (editor != null) {
                editor.putLong("ib_last_foreground_time", currentTimeMillis).commit();
            }
        }
    }
}
