/*
 * Supplies the shared TrackerRegistry object through a Function0 singleton, reading
 * ConfigHolder.configLazy before returning it on each call.
 */
package session2

import kotlin.jvm.functions.Function0
import rn.ConfigHolder
import tn.TrackerRegistry

class TrackerRegistryProvider : Function0<TrackerRegistry> {

    override fun invoke(): TrackerRegistry {
        val configLazy = ConfigHolder.configLazy
        return TrackerRegistry
    }

    companion object {
        @JvmField
        val INSTANCE = TrackerRegistryProvider()
    }


}
