/*
 * Holds one target chosen by the constructor used: a new ConcurrentHashMap, a TaskHolder or a
 * SettingsCache.
 */
package gate

import settings.SettingsCache
import app.tasks.CancelCallback
import app.tasks.TaskHolder
import java.util.concurrent.ConcurrentHashMap

class CancelHolder : CancelCallback {
    @JvmField
    val target: Any

    constructor() {
        target = ConcurrentHashMap<Any, Any>()
    }


    constructor(taskHolder: TaskHolder) {
        target = taskHolder
    }

    /**
     * Requires the TaskHolder constructor, because target is cast to TaskHolder and the cast
     * throws ClassCastException for the other two.
     */
    override fun onCanceled() {
        (target as TaskHolder).source.cancel()
    }

    constructor(configs: SettingsCache) {
        target = configs
    }

}
