/*
 * Migration whose only active part is shouldRun, which returns true for a registered device with
 * no stored last_contacted_at, provided the recorded last migration version is below 1.
 * createObservable wraps a ConfigHolder built with 0 in the b_2 operator through
 * RxJavaPlugins.onAssembly. run, runMigration and cleanup do nothing.
 */
package migrations;

import preferences.PreferenceReader;

import android.content.Context;

import app.config.ConfigHolder;

import io.reactivex.plugins.RxJavaPlugins;

import core.AppContextHolder;

import reactive.EventStream;

import settings.ContextProvider;
import settings.PreferenceStore;

public class LastContactedAtMigration extends Migration {

    public LastContactedAtMigration() {
        super("last_contacted_at_migration");
    }

    @Override
    public String getName() {
        return "last_contacted_at_migration";
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void run(Context context) {
    }

    @Override
    public EventStream<Migration> createObservable() {
        ConfigHolder configHolder = new ConfigHolder(0);
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.b_2(configHolder));
    }

    @Override
    public boolean shouldRun() {
        ContextProvider.getInstance();
        if (ContextProvider.getLastMigrationVersion() < 1) {
            PreferenceReader preferences;
            boolean deviceRegistered;
            // Both preference reads fall back to a default when there is no app context or the
            // store's preferences are null, so a missing store counts as unregistered and as 0.
            if (AppContextHolder.getContext() != null && (preferences = PreferenceStore.getInstance().preferences) != null) {
                deviceRegistered = preferences.getBoolean("ib_device_registered", false);
            } else {
                deviceRegistered = false;
            }
            if (deviceRegistered) {
                long lastContactedAt;
                if (AppContextHolder.getContext() != null && (preferences = PreferenceStore.getInstance().preferences) != null) {
                    lastContactedAt = preferences.getLong("last_contacted_at", 0L);
                } else {
                    lastContactedAt = 0L;
                }
                // Example: a registered device whose last_contacted_at is absent or 0 returns
                // true, while a stored 1700 returns false, as does any recorded migration version
                // of 1 or more.
                if (lastContactedAt == 0) {
                    return true;
                }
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
