/*
 * Static accessors for chat settings in the shared preferences holder. Each call fetches
 * ChatPreferencesStore.getInstance() and falls back to a default when the store or its preferences
 * are null.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public abstract class ChatPrefs {

    @SuppressLint("NULL_DEREFERENCE")
    public static void saveLastChatTime(long timestamp) {
        ChatPreferencesStore store = ChatPreferencesStore.getInstance();
        SharedPreferences prefs = store != null ? store.preferences : null;
        if (prefs != null) {
            // apply() writes asynchronously, and when no store exists yet the timestamp is dropped
            // without any error.
            prefs.edit().putLong("ibc_last_chat_time", timestamp).apply();
        }
    }

    @SuppressLint("NULL_DEREFERENCE")
    public static long getTtl() {
        ChatPreferencesStore store = ChatPreferencesStore.getInstance();
        SharedPreferences prefs = store != null ? store.preferences : null;
        // A missing store and a missing key both give 60.
        return prefs != null ? prefs.getLong("ibc_ttl", 60L) : 60L;
    }

    @SuppressLint("NULL_DEREFERENCE")
    public static boolean isNotificationSoundEnabled() {
        ChatPreferencesStore store = ChatPreferencesStore.getInstance();
        SharedPreferences prefs = store != null ? store.preferences : null;
        return prefs != null ? prefs.getBoolean("ibc_notification_sound", false) : false;
    }
}
