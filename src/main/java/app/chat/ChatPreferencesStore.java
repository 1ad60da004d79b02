/*
 * Lazily builds one shared holder for the "instabug_chat" preferences opened through
 * PreferencesFactory. getInstance returns null, and tries again on the next call, for as long as
 * com.instabug.library.d_2.b() returns null.
 */
package app.chat;

import android.content.SharedPreferences;

import prefs.PreferencesFactory;

import storage.PreferenceReader;

public final class ChatPreferencesStore {
    public static ChatPreferencesStore instance;
    public final SharedPreferences preferences;

    public ChatPreferencesStore(PreferenceReader prefs) {
        preferences = prefs;
    }

    public static ChatPreferencesStore getInstance() {
        if (instance == null && com.instabug.library.d_2.b() != null) {
            PreferenceReader prefs = PreferencesFactory.open(com.instabug.library.d_2.b(), "instabug_chat");
            instance = new ChatPreferencesStore(prefs);
        }
        return instance;
    }
}
