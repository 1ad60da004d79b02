/*
 * Stream source for SdkBackwardMigration: each subscription first resets the StateManager
 * singleton, then passes the migration to emitter.c and calls emitter.a.
 */
package migrations;

import reactive.EventSource;

import state.StateManager;

public class SdkBackwardMigrationSubscriber implements EventSource {

    public final SdkBackwardMigration migration;

    public SdkBackwardMigrationSubscriber(SdkBackwardMigration migration) {
        this.migration = migration;
    }

    @Override
    public void subscribe(io.reactivex.internal.operators.observable.b_2.a_2 emitter) {
        StateManager.getInstance().reset();
        emitter.c(migration);
        emitter.a();
    }

}
