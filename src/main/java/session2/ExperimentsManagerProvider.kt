/*
 * Hands out the shared ExperimentsManager object through a Function0 singleton, reading
 * ConfigHolder.configLazy before returning it on each call.
 */
package session2

import kotlin.jvm.functions.Function0
import pn.ExperimentsManager
import rn.ConfigHolder

class ExperimentsManagerProvider : Function0<ExperimentsManager> {
    override fun invoke(): ExperimentsManager {
        val configLazy = ConfigHolder.configLazy
        return ExperimentsManager
    }
    
    companion object { 
        @JvmField
        val INSTANCE = ExperimentsManagerProvider()
    }
    
}
