/*
 * On an activity STARTED event, schedules the manager's migrate-and-sync and then disposes and
 * clears the manager's lifecycle subscription.
 */
package app.terminations

import com.instabug.library.tracking.ActivityLifeCycleEvent
import lifecycle.ActivityLifecycleListener
import app.crash4.CrashFiles

class LifecycleEventListener(private val manager: TerminationManager) : ActivityLifecycleListener {
    override fun onEvent(value: Any?) {
        (value as ActivityLifeCycleEvent).let {
            CrashFiles.log("Terminations received lifecycle event $it")
            if (it == ActivityLifeCycleEvent.STARTED) {
                manager.schedule(MigrateAndSyncReference(manager))

                // Because the field is set to null after dispose, a later event's safe call
                // dispose is a no-op.
                manager.subscription?.dispose()
                manager.subscription = null
            }
        }

    }

}
