/*
 * Supplies the SessionStateListener object as the StateListener implementation, reading
 * ConfigHolder.configLazy before returning it.
 */
package session2

import kotlin.jvm.functions.Function0
import rn.ConfigHolder

class SessionRepositoryProvider : Function0<StateListener> {
    override fun invoke(): StateListener {
        val configLazy = ConfigHolder.configLazy
        return SessionStateListener
    }
    companion object {
        @JvmField
        val INSTANCE = SessionRepositoryProvider()
    }
}
