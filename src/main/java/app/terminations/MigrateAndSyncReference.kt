/*
 * Callable handed to manager.schedule; invoking it runs the manager's migrateAndSync.
 */
package app.terminations

class MigrateAndSyncReference(private val manager: TerminationManager) : () -> Unit {
    override fun invoke() {
        manager.migrateAndSync()
    }
}
