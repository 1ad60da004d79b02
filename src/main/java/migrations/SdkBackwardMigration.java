/*
 * Version 4 migration that compares the fixed string "11.11.0" with the stored last SDK version
 * through m5_2.a. When that result is anything but -1, it runs only if this is not the first run;
 * a result of -1 makes shouldRun return true outright. runMigration calls
 * ContextProvider.updateLastSdkVersion, and the stream comes from SdkBackwardMigrationSubscriber.
 */
package migrations;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.internal.firebase_auth_api.m5_2;

import reactive.EventStream;

import settings.ContextProvider;

public class SdkBackwardMigration extends Migration {

    public SdkBackwardMigration() {
        super("sdk_backward_migration");
    }

    @Override
    public int getVersion() {
        return 4;
    }

    @Override
    public void run(Context context) {
    }

    @Override
    public EventStream<Migration> createObservable() {
        return EventStream.create(new SdkBackwardMigrationSubscriber(this));
    }

    @Override
    @SuppressLint("NULL_DEREFERENCE")
    public boolean shouldRun() {
        ContextProvider.getInstance();
        String lastSdkVersion = ContextProvider.getLastSdkVersion();

        // A version containing "-" is compared by its first character only
        if (lastSdkVersion.contains("-")) {
            // Example: a stored "12.0.0-beta" makes this call compare the strings "1" and "1".
            if (m5_2.a(String.valueOf("11.11.0".charAt(0)), String.valueOf(lastSdkVersion.charAt(0))) != -1) {
                ContextProvider.getInstance();
                return !ContextProvider.isFirstRun();
            }
        } else {
            if (m5_2.a("11.11.0", lastSdkVersion) != -1) {
                ContextProvider.getInstance();
                return !ContextProvider.isFirstRun();
            }
        }
        // Reached only when the comparison gave -1, whatever the first-run state.
        return true;
    }

    @Override
    public void runMigration() {
        ContextProvider.getInstance();
        ContextProvider.updateLastSdkVersion();
    }

    @Override
    public void cleanup() {
    }

}
