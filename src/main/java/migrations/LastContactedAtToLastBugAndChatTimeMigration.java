/*
 * Migration whose shouldRun returns true when its version 3 exceeds the recorded last migration
 * version and a non-zero last_contacted_at is stored. This is the opposite value test to
 * LastContactedAtMigration. createObservable builds the stream from a
 * LastBugAndChatTimeMigrationSubscriber holding this migration, and run, runMigration and cleanup
 * are empty.
 */
package migrations;

import preferences.PreferenceReader;

import android.content.Context;

import core.AppContextHolder;

import app.voice.LastBugAndChatTimeMigrationSubscriber;

import reactive.EventStream;

import settings.ContextProvider;
import settings.PreferenceStore;

public class LastContactedAtToLastBugAndChatTimeMigration extends Migration {

    public LastContactedAtToLastBugAndChatTimeMigration() {
        super("last_contacted_at_to_last_bug_and_last_chat_time_migration");
    }

    @Override
    public String getName() {
        return "last_contacted_at_to_last_bug_and_last_chat_time_migration";
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public void run(Context context) {
    }

    @Override
    public EventStream<Migration> createObservable() {
        return EventStream.create(new LastBugAndChatTimeMigrationSubscriber(this));
    }

    @Override
    public boolean shouldRun() {
        ContextProvider.getInstance();
        // Example: a recorded version of 2 passes this check, while 3 or higher makes shouldRun
        // return false without reading preferences.
        if (getVersion() > ContextProvider.getLastMigrationVersion()) {
            PreferenceReader preferences;
            long lastContactedAt;
            // A missing app context or null preferences yields 0, which counts as nothing stored
            // and makes shouldRun return false.
            if (AppContextHolder.getContext() != null && (preferences = PreferenceStore.getInstance().preferences) != null) {
                lastContactedAt = preferences.getLong("last_contacted_at", 0L);
            } else {
                lastContactedAt = 0L;
            }
            if (lastContactedAt != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void runMigration() {
    }

    @Override
    public void cleanup() {
    }

}
