/*
 * Supplies the shared ExperimentStore object through a Function0 singleton, reading
 * ConfigHolder.configLazy before returning it on each call.
 */
package session2

import kotlin.jvm.functions.Function0
import pn.ExperimentStore
import rn.ConfigHolder

class ExperimentStoreProvider : Function0<ExperimentStore> {
    override fun invoke(): ExperimentStore {
        val configLazy = ConfigHolder.configLazy
        return ExperimentStore
    }

    companion object {
        @JvmField
        val INSTANCE = ExperimentStoreProvider()
    }
}
