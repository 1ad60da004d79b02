/*
 * Base type for migrations. Each one has a name set at construction, a version number, a shouldRun
 * check, an EventStream of Migration, and run, runMigration and cleanup steps.
 */
package migrations;

import android.content.Context;

import reactive.EventStream;

public abstract class Migration {

    public final String name;

    public Migration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract int getVersion();

    public abstract void run(Context context);

    public abstract EventStream<Migration> createObservable();

    public abstract boolean shouldRun();

    public abstract void runMigration();

    public abstract void cleanup();

}
